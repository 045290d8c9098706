/*
 * Holds a business system id, a pay user token and the paging values pageOffset and pageSize as
 * public boxed fields with plain accessors.
 */
package com.taltevo.rest.promotion.paymentcard;

public class ListPaymentCardOrdersCommand {
    public Long businessSystemId;
    public String payUserToken;
    /**
     * Both paging values are Integer, so either may be null when the caller leaves it out. This
     * class sets no default and checks no range.
     */
    public Integer pageOffset;
    public Integer pageSize;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPayUserToken() {
        return payUserToken;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayUserToken(String payUserToken) {
        this.payUserToken = payUserToken;
    }
}
