/*
 * Carries one activity extension record: the activity it belongs to, its schedule and type, the
 * owning merchant and goods relation, lock and status flags, and audit fields. Every field is
 * boxed, so an unset value reads null, and the class only stores and returns values. Status codes
 * arrive as Byte while the status enums in this package decode Integer, so readers widen them
 * before decoding.
 */
package com.taltevo.rest.promotion.activity;

import java.sql.Timestamp;

public class ActivityExtensionsDTO {
    public Long id;
    public Long activityId;
    public String activityName;
    /**
     * An Integer, so ActivityType.fromCode takes it directly. A 2 gives DIRECTREDUCTION and an
     * unknown code gives null.
     */
    public Integer activityType;
    /**
     * startTime and endTime are stored independently. Nothing here checks that the start comes
     * before the end.
     */
    public Timestamp startTime;
    public Timestamp endTime;
    public Long ownerGoodsRelationsId;
    public String name;
    public Long ownerMerchantId;
    public String ownerMerchantName;
    public Long platfromMerchantId;
    public String goodName;
    /**
     * Stored as an Integer and not checked here, so any value, including null, passes through
     * unchanged.
     */
    public Integer isLock;
    /**
     * A Byte, so decoding with ActivityStatus.fromCode needs widening, for example
     * status.intValue(). A stored 2 gives UNDERWAY, and a null Byte throws NullPointerException on
     * that call.
     */
    public Byte status;
    /**
     * The same widening applies for ActivityExtensionOperateStatus.fromCode: an
     * operateStatus.intValue() of 1 gives START, and 0 gives INVALID.
     */
    public Byte operateStatus;
    /**
     * Boxed, so null when unset, unlike the int namespaceId of ActivityExtensionGoodInfoDTO.
     */
    public Integer namespaceId;
    /**
     * creatorUid and operatorUid, like createTime and updateTime, are plain values set by the
     * caller. Nothing here stamps them automatically.
     */
    public Long creatorUid;
    public Long operatorUid;
    public Timestamp createTime;
    public Timestamp updateTime;

    public Long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public String getGoodName() {
        return goodName;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsLock() {
        return isLock;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOperateStatus() {
        return operateStatus;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Long getOwnerGoodsRelationsId() {
        return ownerGoodsRelationsId;
    }

    public Long getOwnerMerchantId() {
        return ownerMerchantId;
    }

    public String getOwnerMerchantName() {
        return ownerMerchantName;
    }

    public Long getPlatfromMerchantId() {
        return platfromMerchantId;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsLock(Integer isLock) {
        this.isLock = isLock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperateStatus(Byte operateStatus) {
        this.operateStatus = operateStatus;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setOwnerGoodsRelationsId(Long ownerGoodsRelationsId) {
        this.ownerGoodsRelationsId = ownerGoodsRelationsId;
    }

    public void setOwnerMerchantId(Long ownerMerchantId) {
        this.ownerMerchantId = ownerMerchantId;
    }

    public void setOwnerMerchantName(String ownerMerchantName) {
        this.ownerMerchantName = ownerMerchantName;
    }

    public void setPlatfromMerchantId(Long platfromMerchantId) {
        this.platfromMerchantId = platfromMerchantId;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }
}
