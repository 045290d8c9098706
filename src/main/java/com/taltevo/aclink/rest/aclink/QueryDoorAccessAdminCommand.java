/*
 * Request parameters for a door access query: door type, owner id and owner type, a free-text
 * search, and paging by pageAnchor and pageSize. Every field is filled through a setter and is
 * boxed or a String, so any field left unset stays null. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class QueryDoorAccessAdminCommand {

    public Byte doorType;
    public Long ownerId;
    public Byte ownerType;
    public Long pageAnchor;
    public Integer pageSize;
    public String search;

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
        return StringHelper.toJsonString(this);
    }

}
