/*
 * Pairs a hardwareId with a currentTime value, both set through setters and left null until set;
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkSyncTimerCommand {

    public Long currentTime;
    public String hardwareId;

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
