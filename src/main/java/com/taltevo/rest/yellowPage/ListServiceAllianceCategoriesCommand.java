/*
 * Holds the owner type, owner id and parent id of a category listing request; owner type and owner
 * id have setters only, so they are read through their public fields.
 */
package com.taltevo.rest.yellowPage;

/**
 * Parameters of the list service alliance categories request.
 */
public class ListServiceAllianceCategoriesCommand {
    public String ownerType;
    public Long ownerId;
    public Long parentId;

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
