/*
 * A request body that holds a doorId and a hardwareId, each null until set, with setters only.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetDoorAccessByIdCommand {

    public Long doorId;
    public String hardwareId;

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
