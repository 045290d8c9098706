/*
 * Carries a firmware string with a door count for it, using public fields and matching accessors;
 * toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ActiveDoorByFirmwareDTO {
    public String firmware;
    public Integer activeDoorNumber;
    

    public Integer getActiveDoorNumber() {
        return activeDoorNumber;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setActiveDoorNumber(Integer activeDoorNumber) {
        this.activeDoorNumber = activeDoorNumber;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }
    
    
    
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
