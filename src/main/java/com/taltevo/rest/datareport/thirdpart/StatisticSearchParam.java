/*
 * Holds the search filter for statistics queries (namespace, a list of communities, organisation
 * and category) with getters, setters and a JSON toString.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class StatisticSearchParam {
    public Integer namespaceId;
    /**
     * Unlike the report form command, there is no single communityId here, so a lone community has
     * to be passed as a one-element list.
     */
    public List<Long> communityIds;
    public Long orgId;
    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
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

    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
