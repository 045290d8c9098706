/*
 * Holds the query fields for listing the authorization log entries of one door, with optional
 * groupType and userId filters and pageAnchor with pageSize for paging. Fields are public and
 * mirrored by getters and setters.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListDoorAuthLogCommand {
    /**
     * NotNull on doorId is only checked when a javax.validation validator runs; setDoorId accepts
     * null.
     */
    @NotNull
    public Long doorId;

    public Byte groupType;
    public Long pageAnchor;
    public Integer pageSize;

    public Long userId;

    public Long getDoorId() {
        return doorId;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getUserId() {
        return userId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
