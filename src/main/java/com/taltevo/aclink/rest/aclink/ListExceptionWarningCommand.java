/*
 * Holds the filters for listing exception warnings: the owner pair ownerId and ownerType, a time
 * window from startTime to endTime, type and periodType, and a list of camera ids. It also holds
 * pageAnchor with pageSize for paging. Fields are public and mirrored by getters and setters;
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListExceptionWarningCommand {
    public Long ownerId;
    public Byte ownerType;
    public Long pageAnchor;
    public Integer pageSize;
    /**
     * startTime and endTime are plain Long values. Nothing here checks that startTime is not after
     * endTime.
     */
    public Long startTime;
    public Long endTime;
    public Byte type;
    /**
     * cameraId holds a list, and ItemType tags its elements as Long. Both null and an empty list
     * are accepted by the setter.
     */
    @ItemType(value=Long.class)
    public List<Long> cameraId;
    public Byte periodType;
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
    public Long getStartTime() {
        return startTime;
    }
    public Long getEndTime() {
        return endTime;
    }
    public Byte getType() {
        return type;
    }
    public List<Long> getCameraId() {
        return cameraId;
    }
    public Byte getPeriodType() {
        return periodType;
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
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
    public void setType(Byte type) {
        this.type = type;
    }
    public void setCameraId(List<Long> cameraId) {
        this.cameraId = cameraId;
    }
    public void setPeriodType(Byte periodType) {
        this.periodType = periodType;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
