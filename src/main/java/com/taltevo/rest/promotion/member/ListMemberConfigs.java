/*
 * Holds a namespace's member configuration: the member type, a validity period and the list of
 * MemberScoreMapping entries. It has the same kinds of field as GetMemberConfigsCommand, though
 * the list here is named memberScoreConfigs. There is no validation or copying.
 */
package com.taltevo.rest.promotion.member;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * <p>
 *查看会员的相关配置
 * </p>
 */
public class ListMemberConfigs {

    /**
     * 会员的积分配置
     */
    @ItemType(MemberScoreMapping.class)
    public List<MemberScoreMapping> memberScoreConfigs;
    /**
     * 域空间id
     */
    public Integer namespaceId;
    /**
     * 会员类型
     */
    public Byte memberType;

    /**
     * 有效期
     */
    public Integer validityPeriod;

    /**
     * Returns the stored list without copying, and setMemberScoreConfigs keeps the caller's list,
     * so mutations are shared both ways.
     */
    public List<MemberScoreMapping> getMemberScoreConfigs() {
        return memberScoreConfigs;
    }

    public Byte getMemberType() {
        return memberType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * No range check is made, so null, zero or negative periods are kept exactly as given.
     */
    public Integer getValidityPeriod() {
        return validityPeriod;
    }

    public void setMemberScoreConfigs(List<MemberScoreMapping> memberScoreConfigs) {
        this.memberScoreConfigs = memberScoreConfigs;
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
