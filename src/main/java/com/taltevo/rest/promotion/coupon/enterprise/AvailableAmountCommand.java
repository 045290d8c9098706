/*
 * Carries the input for an available-amount query: namespace, merchant, organization and coupon
 * type. Each value sits in a public wrapper field that a plain getter and setter pair also
 * exposes, and the fixed serialVersionUID keeps Java serialization from rejecting older forms of
 * the class.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;

public class AvailableAmountCommand implements Serializable {

    public static final long serialVersionUID = 2266015364579344072L;

    public Integer namespaceId;

    public Long merchantId;

    public Long organizationId;

    /**
     * A Byte, so an unset coupon type stays null rather than reading as zero.
     */
    public Byte couponType;

    public Byte getCouponType() {
        return couponType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCouponType(Byte couponType) {
        this.couponType = couponType;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
