/*
 * Holds the query fields for listing door groups: the owner pair ownerId and ownerType, an
 * optional type filter, and pageAnchor with pageSize for paging. ListDoorGroupNewRequest takes it
 * as its command.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListDoorGroupCommand {

    /**
     * ownerId and ownerType both carry javax.validation NotNull. The constraint is checked only by
     * a validator, and the setters accept null.
     */
    @NotNull
    public Long ownerId;

    @NotNull
    public Byte ownerType;

    public Long pageAnchor;

    public Integer pageSize;

    public Byte type;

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

    public Byte getType() {
        return type;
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

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
