/*
 * Bundles an owner id and type with maxDuration and maxCount strings, a globeChange Byte, a
 * notifyFlag Boolean and a list of DoorAccessDTO doors. No field is constrained, so any may be
 * null, and toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class NotifyTempAuthRuleChangeCommand {

    public Long ownerId ; 
    
    public Byte ownerType;
    
    /**
     * maxDuration and maxCount are held here as Strings, not in the AclinkFormValuesDTO form that
     * ListTempAuthDefaultRuleResponse uses.
     */
    public String maxDuration;
    
    public String maxCount;
    
    public Byte globeChange;
    
    /**
     * setDoors stores the list by reference.
     */
    public List<DoorAccessDTO> doors;
    
    /**
     * notifyFlag is a boxed Boolean, so it has three states: true, false and null.
     */
    public Boolean notifyFlag;

    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public Byte getGlobeChange() {
        return globeChange;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public Boolean getNotifyFlag() {
        return notifyFlag;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }

    public void setGlobeChange(Byte globeChange) {
        this.globeChange = globeChange;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setNotifyFlag(Boolean notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
