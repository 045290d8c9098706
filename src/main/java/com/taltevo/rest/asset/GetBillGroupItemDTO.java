/*
 * Describes one charging item inside a bill group: its id, display name and three Byte flags,
 * exposed both as public fields and through getters and setters. toString delegates to
 * StringHelper.toJsonString, so the logged form is that helper's JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class GetBillGroupItemDTO {
    /**
     * The flags are nullable Byte wrappers, so null stays distinct from any numeric value.
     * Unboxing a null flag into a byte throws NullPointerException.
     */
    public Byte availableFlag;

    public Long chargingItemId;

    public String displayName;

    public Byte prepaidSupportFlag;

    public Byte selectedFlag;

    public Byte getAvailableFlag() {
        return availableFlag;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Byte getPrepaidSupportFlag() {
        return prepaidSupportFlag;
    }

    public Byte getSelectedFlag() {
        return selectedFlag;
    }

    public void setAvailableFlag(Byte availableFlag) {
        this.availableFlag = availableFlag;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPrepaidSupportFlag(Byte prepaidSupportFlag) {
        this.prepaidSupportFlag = prepaidSupportFlag;
    }

    public void setSelectedFlag(Byte selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
