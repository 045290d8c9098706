/*
 * Paged request for listing imported form values, filtered by form, community and organization
 * ids. There are no validation constraints, so every field may be null, and the accessors apply no
 * default or bound to pageAnchor or pageSize.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class ListUserImportGeneralFormValuesCommand {
    public Long formId;

    public Long communityId;

    public Long organizationId;

    /**
     * pageAnchor is a Long and pageSize an Integer; the Long anchor matches the Long
     * nextPageAnchor in ListUserImportGeneralFormValuesResponse.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
