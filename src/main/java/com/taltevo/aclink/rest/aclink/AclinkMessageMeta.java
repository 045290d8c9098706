/*
 * Holds a user id, a door id and a door type as one carrier object, filled either through the
 * three-argument constructor or field by field after the no-argument constructor.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkMessageMeta {
    public AclinkMessageMeta() {
    }
    
    public AclinkMessageMeta(Long userId, Long doorId, Byte doorType) {
        super();
        this.userId = userId;
        this.doorId = doorId;
        this.doorType = doorType;
    }

    public Long userId;
    public Long doorId;
    public Byte doorType;
    
    public Long getDoorId() {
        return doorId;
    }
    
    public Byte getDoorType() {
        return doorType;
    }
    
    public Long getUserId() {
        return userId;
    }
    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    
    @Override
    public String toString()
    {
        // The text form comes from StringHelper.toJsonString, so any field added here also changes
        // what toString produces.
        return StringHelper.toJsonString(this);
    }
}
