/*
 * Overrides the distribution-amount accessors of CouponEntityDTO so that they read and write a
 * field declared in this class.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;

public class VolumeDistributionDTO extends CouponEntityDTO implements Serializable {
    public static final long serialVersionUID = -3581338246256924507L;

    /**
     * 分配总量
     */
    public Integer distributionAmount;

    /**
     * Because these methods override the parent's accessors, calls made through a CouponEntityDTO
     * reference reach this class's distributionAmount field.
     */
    @Override
    public Integer getDistributionAmount() {
        return distributionAmount;
    }

    @Override
    public void setDistributionAmount(Integer distributionAmount) {
        this.distributionAmount = distributionAmount;
    }
}
