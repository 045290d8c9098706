package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model;

/**
 * What the QR activation pages show of the door's owner and place, handed on as JSON.
 */
public class ActiveModel {
    public long ownerId;
    /**
     * ownerType and alidType are bytes, so each holds only -128 to 127.
     */
    public byte ownerType;
    public String enterpriseName;
    public String companyName;
    public String companySite;
    public String buildingName;
    public String floorNum;
    public byte alidType;
}
