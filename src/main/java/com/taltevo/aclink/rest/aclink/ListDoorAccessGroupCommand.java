/*
 * Holds the filters for the /aclink/listDoorAccessGroup request. Door type, search text and paging
 * are optional, while ownerId and ownerType carry @NotNull. Accessors store and return the fields
 * unchanged.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListDoorAccessGroupCommand {

    /**
     * doorType, search, pageAnchor and pageSize have no annotation and may stay null.
     */
    public Byte doorType;
    
    public String search;
    
    public Long pageAnchor;

    public Integer pageSize;

    @NotNull
    public Long ownerId;

    @NotNull
    public Byte ownerType;

    public Byte getDoorType() {
        return doorType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSearch() {
        return search;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString with this command.
        return StringHelper.toJsonString(this);
    }
}
