/*
 * Carries the id, name, type and bill group of a charging item, with equality and hashing based on
 * id alone. Two instances with the same id are therefore interchangeable in hash-based
 * collections, whatever their other fields hold.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class ChargingItemInfoDTO {

    public Long id;

    public String displayName;

    public String  chargingItemType;

    public Long billGroupId;

    public String billGroupName;

    /**
     * Equality uses only id: an exact class match is required, so a subclass instance never equals
     * this class, and two instances whose ids are both null compare equal. For example, {id=5,
     * displayName "A"} equals {id=5, displayName "B"}.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (ChargingItemInfoDTO.class != obj.getClass())
            return false;

        ChargingItemInfoDTO other = (ChargingItemInfoDTO) obj;

        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;

    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public String getChargingItemType() {
        return chargingItemType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getId() {
        return id;
    }

    /**
     * Matches equals by hashing id alone: result is 31 * 1 + id.hashCode(). For id 5 that gives 31
     * + 5 = 36, and for a null id it gives 31. Changing id after an instance is placed in a
     * HashSet or HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
