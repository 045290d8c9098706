/*
 * Input for saving an activity extension: the extension id and name, the activity it belongs to
 * and its type, the good relation and good name, merchant and platform merchant, a time range and
 * a lock flag. It only stores values; no field is checked or defaulted here.
 */
package com.taltevo.rest.promotion.activity;

public class SaveActivityExtensionsCommand {

    /**
     * id is a boxed Long and is null until set.
     */
    private Long id;
    private String name;
    private Long activityId;
    /**
     * activityType and isLock are primitive int and read 0 when never set, so an omitted value
     * cannot be told apart from an explicit 0; the Long fields read null instead.
     */
    private int activityType;
    private Long goodsRelationId;
    private String goodName;
    private Long merchantId;
    private Long platformMerchantId;
    /**
     * Times are Long values here, unlike the Timestamp fields of the DTOs in this package.
     */
    private Long startTime;
    private Long endTime;
    private int isLock;

    public Long getActivityId() {
        return activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getGoodName() {
        return goodName;
    }

    public Long getGoodsRelationId() {
        return goodsRelationId;
    }

    public Long getId() {
        return id;
    }

    public int getIsLock() {
        return isLock;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public Long getPlatformMerchantId() {
        return platformMerchantId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodsRelationId(Long goodsRelationId) {
        this.goodsRelationId = goodsRelationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformMerchantId(Long platformMerchantId) {
        this.platformMerchantId = platformMerchantId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
