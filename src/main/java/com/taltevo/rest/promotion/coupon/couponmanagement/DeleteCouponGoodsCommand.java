/*
 * Holds two nullable Long ids, couponId and merchantId, with plain accessors and no validation, so
 * null checks fall to whoever reads them.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public class DeleteCouponGoodsCommand {
    public Long couponId;
    public Long merchantId;

    public Long getCouponId() {
        return couponId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
