/*
 * Describes a change to temporary authorization rules: the doors affected, a maximum count and
 * duration, a change flag, the owner and a notify flag.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;

public class NotifyTempAuthRuleChangeCommand {
    /**
     * The setter stores the doors list reference without copying, so later edits to the caller's
     * list show up here.
     */
    public List<DoorAccessDTO> doors;
    /**
     * maxCount and maxDuration are Strings, not numbers, so any parsing falls to the code that
     * reads them.
     */
    public String maxCount;
    public String maxDuration;
    public Byte globeChange;
    public Long ownerId;
    public Byte  ownerType;
    /**
     * notifyFlag is a Boolean and may be null; unboxing it in a condition would throw
     * NullPointerException.
     */
    public Boolean notifyFlag;

    public NotifyTempAuthRuleChangeCommand() {
    }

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
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
