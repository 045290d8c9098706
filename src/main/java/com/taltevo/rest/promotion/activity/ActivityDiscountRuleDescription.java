/*
 * Describes one discount rule in reduced form and orders rules by consumption threshold. The
 * three-argument constructor fills only type, amount and threshold. It leaves id, limitCount and
 * supplyCount null and limitType at 0.
 */
package com.taltevo.rest.promotion.activity;

public class ActivityDiscountRuleDescription  implements Comparable<ActivityDiscountRuleDescription>{
    public Long id;
    /**
     * A primitive int, unlike the boxed fields, so it reads 0 rather than null when never set.
     */
    public int limitType;
    public Integer discountType;
    public Long discountAmount;
    public Long consumptionThreshold;
    public Long limitCount;
    public Long supplyCount;

    public ActivityDiscountRuleDescription() {
    }

    public Long getConsumptionThreshold() {
        return consumptionThreshold;
    }

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public Long getId() {
        return id;
    }

    public Long getLimitCount() {
        return limitCount;
    }

    public int getLimitType() {
        return limitType;
    }

    public Long getSupplyCount() {
        return supplyCount;
    }

    public void setConsumptionThreshold(Long consumptionThreshold) {
        this.consumptionThreshold = consumptionThreshold;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLimitCount(Long limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setSupplyCount(Long supplyCount) {
        this.supplyCount = supplyCount;
    }

    public ActivityDiscountRuleDescription(Integer discountType,Long discountAmount,Long consumptionThreshold) {
        this.discountType = discountType;
        this.discountAmount = discountAmount;
        this.consumptionThreshold = consumptionThreshold;
    }

    /**
     * Orders rules by threshold in ascending order: 100 against 50 gives 1, and 50 against 100
     * gives -1. Both thresholds are unboxed, so a null on either side throws NullPointerException.
     * Equal thresholds give 0 whatever the ids are. A stable List sort therefore keeps such rules
     * in their original order, while a TreeSet would keep only one of them.
     */
    @Override
    public int compareTo(ActivityDiscountRuleDescription o) {
        if(this.getConsumptionThreshold()>o.getConsumptionThreshold()){
            return 1;
        }else if(this.getConsumptionThreshold()<o.getConsumptionThreshold()){
            return -1;
        }
        return 0;
    }
}
