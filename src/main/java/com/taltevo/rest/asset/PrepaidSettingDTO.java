/*
 * Describes one prepaid setting that pairs a charging item with a bill group. It carries both ids
 * with their names, a status byte and the last update time. Public fields and pass-through
 * accessors share the same state, and toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class PrepaidSettingDTO {
    public Long id;

    public Long chargingItemId;

    public String charingItemName;

    public Long billGroupId;

    public String billGroupName;

    /**
     * The byte can be turned into a named state with PrepaidSettingStatus.fromCode, which gives
     * null for any value other than 0, 1 or 2.
     */
    public Byte status;

    public Timestamp updateTime;

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getCharingItemName() {
        return charingItemName;
    }

    public Long getId() {
        return id;
    }

    public Byte getStatus() {
        return status;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setCharingItemName(String charingItemName) {
        this.charingItemName = charingItemName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    /**
     * Stores the caller's Timestamp reference, so changing that mutable object later also changes
     * this field.
     */
    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
