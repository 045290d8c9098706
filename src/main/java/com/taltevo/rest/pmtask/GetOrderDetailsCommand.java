/*
 * Carries the task id together with the owner type, owner id and namespace, the same four values
 * that CreateOrderDetailsCommand sends ahead of its fees and goods. GetOrderDetailsRestResponse,
 * the reply envelope of this request, holds a PmTaskOrderDTO.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the get order details call: the repair task whose fees are read.
 */
public class GetOrderDetailsCommand {
    public Long taskId;
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
