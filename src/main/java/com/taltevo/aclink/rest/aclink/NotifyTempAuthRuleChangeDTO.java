/*
 * Holds one door id with maxDuration and maxCount as Strings, matching the String fields of
 * NotifyTempAuthRuleChangeCommand, plus accessors and a StringHelper JSON toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class NotifyTempAuthRuleChangeDTO {

    /**
     * All three fields are nullable and independent of each other.
     */
    public Long doorId;
    
    public String maxDuration;
    
    public String maxCount;

    public Long getDoorId() {
        return doorId;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
