/*
 * Requests one page of distribution records for a merchant, starting at an anchor and limited to a
 * page size.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public class ListDistributionDataCommand {

    public Long merchantId;

    /**
     * Boxed Long, so an absent anchor arrives as null; this class assigns no meaning to null.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
