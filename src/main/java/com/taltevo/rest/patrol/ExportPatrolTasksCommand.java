/*
 * Holds the filters for exporting patrol tasks: an owner that must be set, plus an optional
 * target, a start and end time, status, executor, line ID, namespace and service type. Each public
 * field has a plain getter and setter. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ExportPatrolTasksCommand {

    public String targetType;
    public Long targetId;
    /**
     * NotNull on ownerType and ownerId is enforced only when bean validation runs on this object;
     * the setters accept null.
     */
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    /**
     * startTime and endTime are boxed Long values with no unit given here, and nothing in the
     * class compares them.
     */
    public Long startTime;
    public Long endTime;
    /**
     * status and serviceType are Byte, so null means not given, apart from zero.
     */
    public Byte status;
    /**
     * executor is held as a String, unlike lineId and targetId, which are numeric Long IDs.
     */
    public String executor;
    public Long lineId;
    public Integer namespaceId;
    public Byte serviceType;

    public Long getEndTime() {
        return endTime;
    }

    public String getExecutor() {
        return executor;
    }

    public Long getLineId() {
        return lineId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public void setLineId(Long lineId) {
        this.lineId = lineId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
