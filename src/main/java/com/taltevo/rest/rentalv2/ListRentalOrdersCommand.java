/*
 * Request for one page of rental orders, filtered by organization, rental site, resource type byte
 * and resource type id, with a Long page anchor and an Integer page size. All six fields are boxed
 * and public, and the accessors read and write them directly without defaults, so an unset page
 * size stays null rather than becoming 0.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the list rental orders call.
 */
public class ListRentalOrdersCommand {
    public Long organizationId;
    public Long rentalSiteId;
    public Byte resourceType;
    public Long resourceTypeId;
    /**
     * Kept as a Long, the same type as the nextPageAnchor fields of the list replies here.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public Byte getResourceType() {
        return resourceType;
    }

    public void setResourceType(Byte resourceType) {
        this.resourceType = resourceType;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
