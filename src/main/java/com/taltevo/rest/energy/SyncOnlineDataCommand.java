/*
 * Request for one page of data sync: paging fields pick the slice, namespace, community and
 * organization ids set the scope, and status filters. All fields are nullable wrappers, left
 * unchecked and without defaults.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class SyncOnlineDataCommand {

    /**
     * Anchor and size define the page; neither is validated, so zero, negative or null values pass
     * through.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Integer namespaceId;

    public Long communityId;

    public Long organizationId;

    /**
     * Raw Byte status with no enum tied to it in this class.
     */
    public Byte status;

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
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

    public Byte getStatus() {
        return status;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
