/*
 * Carries the query for door-opening statistics: the owner id and type, a timestamp, an optional
 * door id, a time-axis type byte and an optional start and end time. ownerId, ownerType, timeStamp
 * and timeAxisType are marked @NotNull, while doorId, startTime and endTime may be left null.
 * Accessors only pass values through, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class AppDoorOpenStaticCommand {
    
    @NotNull
    public Long ownerId;
    @NotNull
    public Byte ownerType;
    @NotNull
    public Long timeStamp;
    /**
     * Not annotated, so a request without a door id passes validation with doorId null.
     */
    public Long doorId;
    @NotNull
    public Byte timeAxisType;
    /**
     * startTime and endTime carry no constraint and nothing here checks that startTime precedes
     * endTime.
     */
    public Long startTime;
    public Long endTime;
    
    public Long getDoorId() {
        return doorId;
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
    public Long getStartTime() {
        return startTime;
    }
    public Byte getTimeAxisType() {
        return timeAxisType;
    }
    public Long getTimeStamp() {
        return timeStamp;
    }
    
    public void setDoorId(Long doorId) {
        this.doorId = doorId;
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
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
    public void setTimeAxisType(Byte timeAxisType) {
        this.timeAxisType = timeAxisType;
    }
    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
