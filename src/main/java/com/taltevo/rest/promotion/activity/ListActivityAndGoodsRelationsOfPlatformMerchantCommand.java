/*
 * Request parameters for listing activity-to-goods relations of a merchant, filtered by activity
 * type and a time range held as Long values.
 */
package com.taltevo.rest.promotion.activity;

public class ListActivityAndGoodsRelationsOfPlatformMerchantCommand {

    /**
     * activityType is a primitive int, so a request that never sets it reads 0, while the Long
     * fields read null.
     */
    private int activityType;
    private Long startTime;
    private Long endTime;
    private Long merchantId;

    public int getActivityType() {
        return activityType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
