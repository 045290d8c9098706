package com.taltevo.rest.filemanagement;

/**
 * Parameters of the list file catalogs request.
 */
public class ListFileCatalogsCommand {
    public String ownerType;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
