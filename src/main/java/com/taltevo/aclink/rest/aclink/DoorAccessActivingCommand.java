/*
 * Collects the details supplied for a door device: hardwareId, name and display name, address,
 * description, firwareVer, group id, owner id and owner type, and the rsaAclinkPub string. All
 * fields are reference types that stay null until their setter runs, and nothing is validated
 * here. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessActivingCommand {

    public String address;
    public String description;
    public String displayName;
    public String firwareVer;
    public Long groupId;
    public String hardwareId;
    public String name;
    public Long ownerId;
    public Byte ownerType;
    public String rsaAclinkPub;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFirwareVer(String firwareVer) {
        this.firwareVer = firwareVer;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setRsaAclinkPub(String rsaAclinkPub) {
        this.rsaAclinkPub = rsaAclinkPub;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
