/*
 * Asks for the selectable coupons of one merchant within a namespace. namespaceId is a Long here
 * but an Integer in the distribution, phone lookup and import commands.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public class SelectCouponCommand {
    //商家id
    public Long merchantId;

    //行政区id
    public Long namespaceId;

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }
}
