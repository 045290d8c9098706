/*
 * Holds the inputs for querying one meter's consumption data a page at a time and renders itself
 * as JSON in toString. All fields are nullable boxed values with plain accessors, and the class
 * enforces no required field or range.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class ListMeterConsumptionDataCommand {

    public Long organizationId;
    public Long communityId;
    public Integer namespaceId;
    /**
     * A single meter id rather than the filter lists used by ListConsumptionDataCommand.
     */
    public Long meterId;
    /**
     * Boxed paging fields stay null when unset; a zero or negative pageSize is not rejected here.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getMeterId() {
        return meterId;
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

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMeterId(Long meterId) {
        this.meterId = meterId;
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

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
