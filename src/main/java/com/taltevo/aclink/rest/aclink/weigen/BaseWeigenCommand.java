/*
 * Identifies the target of a Weigen call by controller id, door id, door number, authorization id
 * and serial number. CheckWeigenRequest and ConfigWeigenRequest both take this same command type.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class BaseWeigenCommand {
    public Long controllerId;
    public Long doorId;
    /**
     * doorNo is a Byte, so door numbers are limited to -128 through 127.
     * ConfigWeigenDeviceResponse uses the same type.
     */
    public Byte doorNo;
    public Long authId;
    /**
     * sn is an Integer, matching CheckWeigenDeviceResponse and ConfigWeigenDeviceResponse.
     */
    public Integer sn;

    public Long getAuthId() {
        return authId;
    }

    public Long getControllerId() {
        return controllerId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public Integer getSn() {
        return sn;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public void setControllerId(Long controllerId) {
        this.controllerId = controllerId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
