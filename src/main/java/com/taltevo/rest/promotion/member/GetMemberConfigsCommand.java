/*
 * Request that bundles a member type, a validity period and a namespace with a list of
 * MemberScoreMapping entries. It is a plain holder with no validation annotations, so any field,
 * the list included, may be null. It has the same four kinds of field as ListMemberConfigs.
 */
package com.taltevo.rest.promotion.member;

import com.taltevo.discover.ItemType;

import java.util.List;

public class GetMemberConfigsCommand {
    /**
     * 有效期
     */
    public Integer validityPeriod;
    /**
     * 会员类型
     */
    public Byte memberType;

    /**
     * 会员积分相关信息
     */
    @ItemType(MemberScoreMapping.class)
    public List<MemberScoreMapping> memberScoreMappingList;
    /**
     * 域空间id
     */
    public Integer namespaceId;

    /**
     * Returns the stored list itself. The setter also keeps the caller's reference, so changes
     * made through either are shared.
     */
    public List<MemberScoreMapping> getMemberScoreMappingList() {
        return memberScoreMappingList;
    }

    public Byte getMemberType() {
        return memberType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * No unit is stated in this class and no range is checked, so zero or negative values pass
     * through unchanged.
     */
    public Integer getValidityPeriod() {
        return validityPeriod;
    }

    public void setMemberScoreMappingList(List<MemberScoreMapping> memberScoreMappingList) {
        this.memberScoreMappingList = memberScoreMappingList;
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
}
