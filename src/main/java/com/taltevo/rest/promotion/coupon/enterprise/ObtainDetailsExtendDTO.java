/*
 * Extends CouponAppResponse with a per-person distribution count and an enterprise identifier.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.rest.promotion.coupon.couponmanagement.CouponAppResponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here, so Java serialization computes one from the class
 * structure, and any structural change alters it.
 */
public class ObtainDetailsExtendDTO extends CouponAppResponse implements Serializable{
    /**
     * 每人分配
     */
    public Integer distributionPerAmount;

    /**
     * 企业ID
     */
    public Long enterpriseId;

    public Integer getDistributionPerAmount() {
        return distributionPerAmount;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setDistributionPerAmount(Integer distributionPerAmount) {
        this.distributionPerAmount = distributionPerAmount;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
