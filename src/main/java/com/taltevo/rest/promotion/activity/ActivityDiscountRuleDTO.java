/*
 * Holds one discount rule row for an activity as a mutable bean, with its threshold, amount,
 * per-person limits and audit fields. Codes are stored as boxed numbers and are not decoded here.
 * The enums in this package turn codes into constants through their fromCode methods, each of
 * which returns null for an unknown code. toString hands the whole object to
 * StringHelper.toJsonString for display.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ActivityDiscountRuleDTO {
    public Long  id;
    /**
     * Stored as a Byte, while ActivityApplyPerson.fromCode takes an Integer, so the value must be
     * widened first. For example, Integer.valueOf(activityApplyPerson) on a stored 1 gives
     * AUTHENTICATED, and a null Byte throws NullPointerException during that widening.
     */
    public Byte   activityApplyPerson;
    public Long   activityId;
    public Long   consumptionThreshold;
    public Long   creatorUid;
    /**
     * Long amounts, unlike the BigDecimal amounts of ActivityDiscountDTO, so code that mixes the
     * two must convert, for example with BigDecimal.valueOf(discountAmount).
     */
    public Long   discountAmount;
    /**
     * An Integer, so it passes straight to ActivityDiscountType.fromCode. A 1 gives MONEY and a 2
     * gives ALLOWANCE, while anything else, or null, gives null.
     */
    public Integer discountType;
    public Timestamp createTime;
    public Timestamp updateTime;
    public Long   limitCount;
    /**
     * Decoded with ActivityLimitType.fromCode, 0 gives NOLIMIT and 1 gives PERSONANDKINDGOOD.
     * limitCount and supplyCount are separate counts that stay null until set.
     */
    public Integer limitType;
    public Long   merchantId;
    public Integer namespaceId;
    public Long   operatorUid;
    public Long   supplyCount;

    public Byte getActivityApplyPerson() {
        return activityApplyPerson;
    }

    public Long getActivityId() {
        return activityId;
    }

    public Long getConsumptionThreshold() {
        return consumptionThreshold;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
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

    public Integer getLimitType() {
        return limitType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Long getSupplyCount() {
        return supplyCount;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setActivityApplyPerson(Byte activityApplyPerson) {
        this.activityApplyPerson = activityApplyPerson;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setConsumptionThreshold(Long consumptionThreshold) {
        this.consumptionThreshold = consumptionThreshold;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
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

    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setSupplyCount(Long supplyCount) {
        this.supplyCount = supplyCount;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
