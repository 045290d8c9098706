/*
 * Holds the filters for exporting patrol check items: an owner that must be set, plus an optional
 * target, name, status, namespace, service type and list of check item IDs. All fields are public
 * and have matching getters and setters. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ExportPatrolCheckItemsCommand {
    public String targetType;
    public Long targetId;
    /**
     * NotNull on ownerType and ownerId takes effect only when bean validation runs on this object;
     * the setters accept null.
     */
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    public String name;
    /**
     * status and serviceType are boxed Byte values, so null means not given and stays distinct
     * from zero.
     */
    public Byte status;
    public Integer namespaceId;
    public Byte serviceType;
    /**
     * The setter keeps the list passed in, null included, rather than a copy.
     */
    public List<Long> checkItemIds;
    public List<Long> getCheckItemIds() {
        return checkItemIds;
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

    public void setCheckItemIds(List<Long> checkItemIds) {
        this.checkItemIds = checkItemIds;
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

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
