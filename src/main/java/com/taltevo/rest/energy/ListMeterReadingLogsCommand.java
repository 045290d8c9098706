/*
 * Holds the inputs for listing one meter's reading logs a page at a time and renders itself as
 * JSON in toString. Its fields match those of ListMeterConsumptionDataCommand in a different
 * declaration order, and none is checked here.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class ListMeterReadingLogsCommand {

    public Long organizationId;
    /**
     * meterId is a boxed Long, so a missing meter arrives as null rather than 0.
     */
    public Long meterId;
    public Long communityId;
    /**
     * Paging fields are boxed; no default page size or anchor is applied by this class.
     */
    public Long pageAnchor;
    public Integer pageSize;
    public Integer namespaceId;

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
