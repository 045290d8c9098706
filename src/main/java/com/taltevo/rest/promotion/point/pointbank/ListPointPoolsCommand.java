/*
 * Filters for listing point pools, by merchant name and merchant owner name within a required
 * namespace, with anchor-based paging.
 */
package com.taltevo.rest.promotion.point.pointbank;

import javax.validation.constraints.NotNull;

public class ListPointPoolsCommand {
    public String merchantName;
    public String merchantOwnerName;
    /**
     * The only constrained field; with Bean Validation applied, a request without namespaceId
     * fails before any lookup.
     */
    @NotNull
    public Integer namespaceId;

    /**
     * Both paging fields are boxed and unannotated, so either may be null when the client omits
     * it.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantOwnerName() {
        return merchantOwnerName;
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

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantOwnerName(String merchantOwnerName) {
        this.merchantOwnerName = merchantOwnerName;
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
}
