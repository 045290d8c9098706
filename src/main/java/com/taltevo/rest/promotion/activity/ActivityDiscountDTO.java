/*
 * Carries the discount result for an activity: three separate BigDecimal amounts, the locked goods
 * relation and the ids of the activities involved. It is a plain holder with public fields and
 * accessors, so nothing here computes or checks the amounts, and all of them stay null until set.
 */
package com.taltevo.rest.promotion.activity;

import java.math.BigDecimal;
import java.util.List;

public class ActivityDiscountDTO {
    /**
     * Kept apart from fullRuleDiscountAmount so the direct and full rule parts can be read
     * separately. No code here ties either of them to discountAmount.
     */
    public BigDecimal directRuleDiscountAmount;
    public BigDecimal fullRuleDiscountAmount;
    public BigDecimal discountAmount;
    public GoodActivityRelDTO lockedGoods;
    public List<Long>  activityIds;

    public List<Long> getActivityIds() {
        return activityIds;
    }

    public BigDecimal getDirectRuleDiscountAmount() {
        return directRuleDiscountAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public BigDecimal getFullRuleDiscountAmount() {
        return fullRuleDiscountAmount;
    }

    public GoodActivityRelDTO getLockedGoods() {
        return lockedGoods;
    }

    public void setActivityIds(List<Long> activityIds) {
        this.activityIds = activityIds;
    }

    public void setDirectRuleDiscountAmount(BigDecimal directRuleDiscountAmount) {
        this.directRuleDiscountAmount = directRuleDiscountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFullRuleDiscountAmount(BigDecimal fullRuleDiscountAmount) {
        this.fullRuleDiscountAmount = fullRuleDiscountAmount;
    }

    public void setLockedGoods(GoodActivityRelDTO lockedGoods) {
        this.lockedGoods = lockedGoods;
    }
}
