/*
 * Per-door entry of a temp auth rule change, pairing a door id with its maximum count and
 * duration, both kept as Strings exactly as set.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class NotifyTempAuthRuleChangeDTO {
    public Long doorId;
    public String maxCount;
    public String maxDuration;

    public NotifyTempAuthRuleChangeDTO() {
    }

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

    
    /**
     * toString delegates to StringHelper.toJsonString, so its output depends on that helper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
