/*
 * Carries the filter and paging inputs for a today-task search as wrapper or String fields that
 * are public and also have accessors. Unlike SearchPatrolTasksCommand, it has no time window, line
 * id, history flag, viewTime or searchFrom. Only ownerId and ownerType carry @NotNull, so every
 * other filter may be null.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SearchPatrolTodayTasksCommand {

    public Integer      namespaceId;
    /**
     * Null is rejected only when a javax.validation validator checks the object; the setter
     * accepts null.
     */
    @NotNull
    public Long         ownerId;
    @NotNull
    public String       ownerType;

    public String       targetType;

    public Long         targetId;
    //执行者
    public String       executor;

    /**
     * A Byte wrapper, so null stays distinct from 0; unboxing it while null throws
     * NullPointerException.
     */
    public Byte         status;

    public Integer      pageSize;

    public Long         pageAnchor;

    public Byte         serviceType;

    public String getExecutor() {
        return executor;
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

    public Byte getServiceType() {
        return serviceType;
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

    public void setExecutor(String executor) {
        this.executor = executor;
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

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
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

    /**
     * Delegates to StringHelper.toJsonString(this), so adding or renaming a field changes the
     * returned text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
