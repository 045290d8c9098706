/*
 * Describes a request to assign equipment tasks: an owner scope, an optional target, the task ids
 * and a community id. ownerType and ownerId carry NotNull, so validation rejects a command without
 * them, while every other field may be null.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class AssignEquipmentTaskCommand {
    /**
     * This is an Integer here, whereas BatchDeleteEquipmentsCommand declares namespaceId as Long,
     * so converting between them needs an explicit conversion.
     */
    public Integer namespaceId;

    @NotNull
    public String ownerType;

    @NotNull
    public Long ownerId ;

    public String targetType;

    public Long targetId;

    /**
     * The list is held as given, without copying. A null or empty list is not rejected here, so
     * handling either case falls to the code that reads it.
     */
    public List<Long> taskIds;

    public Long communityId;

    public AssignEquipmentTaskCommand(){

    }

    public Long getCommunityId() {
        return communityId;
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

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public List<Long> getTaskIds() {
        return taskIds;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTaskIds(List<Long> taskIds) {
        this.taskIds = taskIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
