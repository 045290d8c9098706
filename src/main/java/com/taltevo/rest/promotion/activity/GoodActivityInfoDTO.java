/*
 * Carries one activity's terms as they apply to a single good: discount, purchase limits, supply,
 * a spending threshold, a validity window and remaining quotas. Every member is a plain getter or
 * setter with no validation, so values such as remainLimitCount are stored exactly as set and
 * never derived from limitCount here.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.order.GoodDTO;

import java.sql.Timestamp;

public class GoodActivityInfoDTO {
    private Long activityId;
    /**
     * discountType and limitType are primitive int, so an instance never given a value reads 0
     * rather than null, unlike the Long amounts beside them.
     */
    private int discountType;
    /**
     * discountRate and discountAmount are both held; which one applies is not decided in this
     * class.
     */
    private Long discountRate;
    private Long discountAmount;
    private int limitType;
    private Long limitCount;
    private Long supplyCount;
    private Long consumptionThreshold;
    private GoodDTO goods;
    /**
     * Start and end times are java.sql.Timestamp here, whereas the command classes in this package
     * carry times as Long; no conversion happens in this type.
     */
    private Timestamp startTime;
    private Timestamp endTime;
    /**
     * Remaining counts are stored independently of limitCount and supplyCount, and nothing here
     * keeps them in step.
     */
    private Long remainLimitCount;
    private Long remainAmount;

    public Long getActivityId() {
        return activityId;
    }

    public Long getConsumptionThreshold() {
        return consumptionThreshold;
    }

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public Long getDiscountRate() {
        return discountRate;
    }

    public int getDiscountType() {
        return discountType;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public GoodDTO getGoods() {
        return goods;
    }

    public Long getLimitCount() {
        return limitCount;
    }

    public int getLimitType() {
        return limitType;
    }

    public Long getRemainAmount() {
        return remainAmount;
    }

    public Long getRemainLimitCount() {
        return remainLimitCount;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Long getSupplyCount() {
        return supplyCount;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setConsumptionThreshold(Long consumptionThreshold) {
        this.consumptionThreshold = consumptionThreshold;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountRate(Long discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setGoods(GoodDTO goods) {
        this.goods = goods;
    }

    public void setLimitCount(Long limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setRemainAmount(Long remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setRemainLimitCount(Long remainLimitCount) {
        this.remainLimitCount = remainLimitCount;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setSupplyCount(Long supplyCount) {
        this.supplyCount = supplyCount;
    }
}
