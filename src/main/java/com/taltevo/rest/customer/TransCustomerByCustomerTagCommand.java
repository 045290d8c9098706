/*
 * Query for customers filtered by namespace, community, name and customer tag items, paged by an
 * anchor and a page size; it holds values only, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class TransCustomerByCustomerTagCommand {
    public Integer namespaceId;
    public Long communityId;
    public String customerName;
    /**
     * A single String, though the name is plural; no splitting into separate ids happens in this
     * class.
     */
    public String customerTagItemIds;
    /**
     * pageAnchor and pageSize are boxed and may be null; no default page size or bound is set
     * here.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public TransCustomerByCustomerTagCommand() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTagItemIds() {
        return customerTagItemIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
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

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerTagItemIds(String customerTagItemIds) {
        this.customerTagItemIds = customerTagItemIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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
