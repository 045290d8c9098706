/*
 * Carries the filter and paging inputs for a patrol-point search as a bean with public fields plus
 * getters and setters. Its field set is the same as SearchPatrolCheckItemsCommand, including
 * isSankClosed. Each value uses a wrapper type or String so an unset filter stays null, and only
 * ownerId and ownerType carry @NotNull.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SearchPatrolPointsCommand {

    public Integer      namespaceId;
    /**
     * Null is rejected only when a javax.validation validator checks the object; the setter below
     * still accepts it.
     */
    @NotNull
    public Long         ownerId;
    @NotNull
    public String       ownerType;

    public String       targetType;

    public Long         targetId;

    public String       name;

    public Byte         status;

    public Byte         serviceType;

    /**
     * Held as a Byte, so null, 0 and any value from -128 to 127 are all possible; unboxing a null
     * value throws NullPointerException.
     */
    public Byte         isSankClosed;

    public Integer      pageSize;

    public Long         pageAnchor;

    public Byte getIsSankClosed() {
        return isSankClosed;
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

    public void setIsSankClosed(Byte isSankClosed) {
        this.isSankClosed = isSankClosed;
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
