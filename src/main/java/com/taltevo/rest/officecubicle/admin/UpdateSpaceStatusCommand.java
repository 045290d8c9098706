/*
 * Command object for changing a space's open flag. It names the target by id, owner id, owner type
 * and namespace id, and toString serializes it as JSON.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class UpdateSpaceStatusCommand {

    /**
     * The field name starts with a capital letter while its accessors are getId and setId.
     */
    public Long Id;

    public Byte openFlag;

    public Long ownerId;

    public String ownerType;

    public Integer namespaceId;

    public Long getId() {
        return Id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOpenFlag() {
        return openFlag;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setId(Long id) {
        // The parameter is lowercase id and the field is Id, so the plain assignment reaches the
        // field without needing this.
        Id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOpenFlag(Byte openFlag) {
        this.openFlag = openFlag;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
