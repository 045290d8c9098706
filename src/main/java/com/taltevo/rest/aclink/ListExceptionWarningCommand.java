/*
 * Query for exception warnings of an owner, narrowed by camera ids, a start and end time, a type
 * and a period type, and paged by anchor and size. Every field is boxed or a list, so each one can
 * stay null when that filter is not wanted.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListExceptionWarningCommand {

    public Long ownerId;
    public Byte ownerType;
    public Long pageAnchor;
    public Integer pageSize;
    /**
     * cameraId holds a list of ids, so one query can name several cameras; ItemType keeps Long as
     * the element class after erasure.
     */
    @ItemType(Long.class)
    public List<Long> cameraId;

    public Long startTime;
    public Long endTime;
    public Byte type;

    /**
     * periodType is a field separate from type; both are single-byte codes whose values this class
     * does not interpret.
     */
    public Byte periodType;

    public List<Long> getCameraId() {
        return cameraId;
    }

    public Long getEndTime() {
        return endTime;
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

    public Byte getPeriodType() {
        return periodType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getType() {
        return type;
    }

    public void setCameraId(List<Long> cameraId) {
        this.cameraId = cameraId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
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

    public void setPeriodType(Byte periodType) {
        this.periodType = periodType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
