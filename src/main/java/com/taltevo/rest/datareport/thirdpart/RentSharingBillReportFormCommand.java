/*
 * Carries the filter for a rent-sharing bill report form: a namespace, a single community or a
 * list of communities, an organisation and a category. Each is a public field with a matching
 * getter and setter, and toString renders the whole object through StringHelper's JSON conversion.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class RentSharingBillReportFormCommand {
    public Integer namespaceId;
    public Long communityId;
    /**
     * Kept apart from communityId; no code here reconciles the two when both are set.
     */
    public List<Long> communityIds;
    public Long orgId;
    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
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

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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
