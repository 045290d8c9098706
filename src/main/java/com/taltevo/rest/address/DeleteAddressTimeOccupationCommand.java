/*
 * Request object that selects address time occupations to delete by customer, a list of address
 * ids, a time window, flags, and the source object behind each occupation. Every field is optional
 * at this level, and nothing here validates or combines them.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>customerId:公司id</li>
 * <li>addressIds:房源列表</li>
 * <li>startTime:开始时间</li>
 * <li>endTime:结束时间</li>
 * <li>effectiveFlag:是否生效</li>
 * <li>deleteFlag:是否删除</li>
 * <li>sourceId:占用id</li>
 * <li>sourceType:占用对象类型</li>
 * <li>livingStatus:入驻状态</li>
 * </ul>
 */
public class DeleteAddressTimeOccupationCommand {
    public Long customerId;
    /**
     * Stored and returned by reference; null and an empty list are distinct values that this class
     * does not normalise.
     */
    public List<Long> addressIds;
    public Long startTime;
    public Long endTime;
    public Byte effectiveFlag;
    public Byte deleteFlag;
    /**
     * sourceType is a String; if it holds AddressTimeOccupationSourceTypeEnum text, fromDesc maps
     * "contract" to CONTRACT and anything else, including case variants, to null.
     */
    public Long sourceId;
    public String sourceType;
    /**
     * Byte status with no mapping applied in this class.
     */
    public Byte livingStatus;

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public Byte getEffectiveFlag() {
        return effectiveFlag;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Byte getLivingStatus() {
        return livingStatus;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setAddressIds(List<Long> roomIds) {
        this.addressIds = roomIds;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setEffectiveFlag(Byte effectiveFlag) {
        this.effectiveFlag = effectiveFlag;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setLivingStatus(Byte livingStatus) {
        this.livingStatus = livingStatus;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
