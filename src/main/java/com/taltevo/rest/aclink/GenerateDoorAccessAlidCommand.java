/*
 * Holds a creator uid, a namespace id, an owner type and an array of target id strings. Each is a
 * public field with a plain getter and setter, and the object renders itself through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class GenerateDoorAccessAlidCommand {
    public Long creatorUid;
    public Integer namespaceId;
    public Byte ownerType;
    /**
     * The getter and setter pass the array itself, not a copy, so changes to its elements by any
     * holder show up everywhere; null and an empty array stay distinct.
     */
    public String[] targetIds;
    
    public Long getCreatorUid() {
        return creatorUid;
    }
    public Integer getNamespaceId() {
        return namespaceId;
    }
    public Byte getOwnerType() {
        return ownerType;
    }
    public String[] getTargetIds() {
        return targetIds;
    }
    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }
    public void setTargetIds(String[] targetIds) {
        this.targetIds = targetIds;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
