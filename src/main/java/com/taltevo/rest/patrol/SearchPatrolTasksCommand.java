/*
 * Carries the filter and paging inputs for a patrol-task search. To the owner, target, status and
 * service-type filters the other search commands use, it adds a time window, a line id, an
 * executor, a history flag, a view time and a searchFrom string. Fields are public with getters
 * and setters over them, and each is a wrapper type or String, so absent values stay null. Only
 * ownerId and ownerType carry @NotNull; every other field is optional as far as this class goes.
 * toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SearchPatrolTasksCommand {

    /**
     * endTime and startTime are separate boxed Longs; nothing here requires both to be set or
     * orders them, so a range with only one end, or a start after the end, passes through this
     * class unchanged.
     */
    public Long          endTime;

    public Long          startTime;

    public Integer       namespaceId;

    public Long          pageAnchor;

    public Integer       pageSize;

    /**
     * Null is rejected only when a Bean Validation validator checks the object; the setter and
     * direct assignment accept null.
     */
    @NotNull
    public Long          ownerId;

    @NotNull
    public String        ownerType;

    public Long          lineId;

    public String        targetType;

    public Long          targetId;

    public Byte          status;

    public String        executor;

    /**
     * A Byte wrapper, so null, 0 and other values stay apart; this class sets no default and does
     * not tie it to startTime or endTime.
     */
    public Byte          isHistory;

    public Byte          serviceType;

    /**
     * Another Long time value kept apart from startTime and endTime; this class relates none of
     * the three.
     */
    public Long          viewTime;

    public String        searchFrom;

    public Long getEndTime() {
        return endTime;
    }

    public String getExecutor() {
        return executor;
    }

    public Byte getIsHistory() {
        return isHistory;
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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSearchFrom() {
        return searchFrom;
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

    public Long getViewTime() {
        return viewTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public void setIsHistory(Byte isHistory) {
        this.isHistory = isHistory;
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

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchFrom(String searchFrom) {
        this.searchFrom = searchFrom;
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

    public void setViewTime(Long viewTime) {
        this.viewTime = viewTime;
    }

    /**
     * Output comes from StringHelper.toJsonString(this), so field changes show up in the returned
     * text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
