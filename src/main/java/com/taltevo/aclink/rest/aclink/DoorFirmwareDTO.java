/*
 * Plain data holder for one firmware release, with public fields only; the one piece of behavior
 * is toString, which delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class DoorFirmwareDTO {
    public Long firmwareId;
    public String firmwareName;
    public String adaptableDoor;
    public String wifi;
    public String bluetooth;
    public String firmwareDescription;
    public String firmwareRevision;
    public Timestamp createTime;
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
