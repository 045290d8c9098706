/*
 * Request parameters that scope a catalog listing to an owner, given as a type string plus an id;
 * neither is required or validated here.
 */
package com.taltevo.rest.filemanagement;

/**
 * Parameters of the list file catalogs request.
 */
public class ListFileCatalogsCommand {
    public String ownerType;
    public Long ownerId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
