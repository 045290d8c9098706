/*
 * Gathers the filters for a contract early-warning query: namespace, organisation, a single
 * community or a list of them, a start date string and a category. It is a plain mutable holder;
 * every field is public and also exposed through a getter and setter, and toString serialises the
 * whole object through StringHelper. The class itself checks nothing, so any field can arrive
 * null.
 */
package com.taltevo.rest.contract.statistic;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 合同预警综合查询
 * {@link com.taltevo.rest.contract.statistic.ListContractEarlyWarningResponse} {@link ContractEarlyWarningDTO}
 */
public class ContractEarlyWarningCommand {

    public Integer namespaceId;

    public Long orgId;

    public Long communityId;

    /**
     * Sits alongside communityId with no rule between them here, so both, neither, or conflicting
     * values can be set at once.
     */
    public List<Long> communityIds;

    /**
     * 开始日期
     */
    public String dateStr;

    /**
     * 类型ID
     */
    public Long categoryId;

    /**
     * Leaves every filter null; fields are filled afterwards through the setters or direct
     * assignment.
     */
    public ContractEarlyWarningCommand() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public String getDateStr() {
        return dateStr;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Override
    public String toString() {
        // Renders all filter fields through the JSON helper, which is handy when logging the
        // query.
        return StringHelper.toJsonString(this);
    }
}
