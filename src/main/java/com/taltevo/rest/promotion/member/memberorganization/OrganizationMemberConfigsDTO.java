/*
 * Holds one organization membership configuration as public fields with matching getters and
 * setters, so values can be read either way. It is Serializable with a fixed version id. Its
 * mapping list carries an @ItemType annotation naming the same element class as its generic type.
 * No method validates, copies or derives anything, and each setter just replaces its field.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

public class OrganizationMemberConfigsDTO implements Serializable{

    /**
     * Keeping this value when fields are added lets instances serialized earlier still
     * deserialize; changing it makes them fail with InvalidClassException.
     */
    public static final long serialVersionUID = 5014260830705038431L;
    /**
     * Boxed, so it can be null; nothing in this class sets it except setId.
     */
    public Long id;

    /**会员类型:会员卡,云卡*/
    public Byte memberType;

    /**会员配置名称*/
    public String memberConfigName;

    /**是否允许修改logo*/
    public Byte modifyLogo;

    /**有效期类型,永久有效，按日期，按月*/
    public Byte validityPeriodType;

    /**有效期*/
    public Integer validityPeriod;

    /**会员须知*/
    public String memberNotice;

    /**空间id*/
    public Integer namespaceId;

    /**会员配置映射列表*/
    @ItemType(MemberConfigMapping.class)
    public List<MemberConfigMapping> memberConfigMappingList;

    public Long getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this DTO.
     */
    public List<MemberConfigMapping> getMemberConfigMappingList() {
        return memberConfigMappingList;
    }

    public String getMemberConfigName() {
        return memberConfigName;
    }

    public String getMemberNotice() {
        return memberNotice;
    }

    public Byte getMemberType() {
        return memberType;
    }

    public Byte getModifyLogo() {
        return modifyLogo;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Integer getValidityPeriod() {
        return validityPeriod;
    }

    public Byte getValidityPeriodType() {
        return validityPeriodType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference as is, null included, so later changes the caller makes to
     * that list show up here.
     */
    public void setMemberConfigMappingList(List<MemberConfigMapping> memberConfigMappingList) {
        this.memberConfigMappingList = memberConfigMappingList;
    }

    public void setMemberConfigName(String memberConfigName) {
        this.memberConfigName = memberConfigName;
    }

    public void setMemberNotice(String memberNotice) {
        this.memberNotice = memberNotice;
    }

    public void setMemberType(Byte memberType) {
        this.memberType = memberType;
    }

    public void setModifyLogo(Byte modifyLogo) {
        this.modifyLogo = modifyLogo;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setValidityPeriod(Integer validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public void setValidityPeriodType(Byte validityPeriodType) {
        this.validityPeriodType = validityPeriodType;
    }
}
