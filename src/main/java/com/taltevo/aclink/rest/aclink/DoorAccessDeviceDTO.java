/*
 * Describes one device of a door group by its unique id, name and Byte type, read through getters.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessDeviceDTO {

    public String devUnique;
    public String deviceName;
    public Byte deviceType;

    public String getDevUnique() {
        return devUnique;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Byte getDeviceType() {
        return deviceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
