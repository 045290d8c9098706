/*
 * Query parameters for door-open statistics, which AppDoorOpenStaticRequest sends to the
 * getDoorOpenStatistics endpoint. Bean validation requires owner id, owner type, time-axis type
 * and timestamp, while the door and the start and end window are optional.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class AppDoorOpenStaticCommand {
    @NotNull
    public Long ownerId;
    
    @NotNull
    public Byte ownerType;
    
    @NotNull
    public Byte timeAxisType;
    
    @NotNull
    public Long timeStamp;
    
    public Long doorId;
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
    
    /**
     * toString delegates to StringHelper, which gives a JSON form of the command.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
