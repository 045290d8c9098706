/*
 * Carries the fields for saving an organization membership configuration. These are the same type,
 * name, validity settings, notice and namespace as OrganizationMemberConfigsDTO, plus a list of
 * member benefits. It lacks that DTO's modifyLogo field and is not Serializable, so a
 * field-by-field copy between the two leaves modifyLogo unset. Both lists are stored and returned
 * by reference, and setters replace them without copying.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.discover.ItemType;

import java.util.List;

public class SaveOrganizationMemberConfigsCommand {
    public Long id;

    /**会员类型:会员卡,云卡*/
    public Byte memberType;

    /**会员配置名称*/
    public String memberConfigName;

    /**有效期类型,永久有效，按日期，按月*/
    public Byte validityPeriodType;

    /**有效期*/
    public Integer validityPeriod;

    /**会员须知*/
    public String memberNotice;

    /**空间id*/
    public Integer namespaceId;

    /**会员权益*/
    @ItemType(MemberBenefitDTO.class)
    public List<MemberBenefitDTO> memberBenefitDTOList;

    /**会员配置映射列表*/
    @ItemType(MemberConfigMapping.class)
    public List<MemberConfigMapping> memberConfigMappingList;

    public Long getId() {
        return id;
    }

    public List<MemberBenefitDTO> getMemberBenefitDTOList() {
        return memberBenefitDTOList;
    }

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

    public void setMemberBenefitDTOList(List<MemberBenefitDTO> memberBenefitDTOList) {
        this.memberBenefitDTOList = memberBenefitDTOList;
    }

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
