/*
 * Holds door messages for one device address together with two counters. The counters and the list
 * change only through setters, so callers must keep hasSendCount and hasChangedCount in step with
 * the list; nothing here updates one when another changes.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import com.taltevo.aclink.rest.aclink.DoorMessage;

import java.util.List;

public class QueryMessageManager {
    private String macAddress;
    private int hasSendCount;
    private int hasChangedCount;
    private List<DoorMessage> doorMessageList;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getHasSendCount() {
        return hasSendCount;
    }

    public void setHasSendCount(int hasSendCount) {
        this.hasSendCount = hasSendCount;
    }

    public int getHasChangedCount() {
        return hasChangedCount;
    }

    public void setHasChangedCount(int hasChangedCount) {
        this.hasChangedCount = hasChangedCount;
    }

    public List<DoorMessage> getDoorMessageList() {
        return doorMessageList;
    }

    public void setDoorMessageList(List<DoorMessage> doorMessageList) {
        this.doorMessageList = doorMessageList;
    }
}
