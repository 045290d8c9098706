/*
 * Holds the filters for exporting patrol points: an owner that must be set, plus optional point
 * IDs, a start and end time, a target, name, status, namespace and service type. Each public field
 * has a plain getter and setter. toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ExportPatrolPointsCommand {
    /**
     * The list setter keeps the caller's list as given, null included, so later changes to that
     * list show here.
     */
    public List<Long> pointIds;
    /**
     * startTime and endTime are boxed Long values. This class gives them no unit and does nothing
     * to compare one with the other.
     */
    public Long startTime;
    public Long endTime;
    public String targetType;
    public Long targetId;
    /**
     * NotNull on ownerType and ownerId acts only when a bean validator checks the object; the
     * setters themselves accept null.
     */
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    public String name;
    public Byte status;
    public Integer namespaceId;
    public Byte serviceType;

    public Long getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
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

    public List<Long> getPointIds() {
        return pointIds;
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

    public void setName(String name) {
        this.name = name;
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

    public void setPointIds(List<Long> pointIds) {
        this.pointIds = pointIds;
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
