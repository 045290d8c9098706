/*
 * Carries a door's id, a hardwareId, a content string and a time value, each set through its own
 * setter. No field is checked or derived here. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessActivedCommand {

    public String content;
    public Long doorId;
    public String hardwareId;
    public Long time;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
