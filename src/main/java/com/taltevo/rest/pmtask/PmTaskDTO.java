/*
 * Identifies a task by its Long id together with the owner id and owner type it belongs to. All
 * three are boxed, so each may be null, and toString prints them as JSON through StringHelper.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Data of a pm task.
 */
public class PmTaskDTO {
    public Long id;
    public Long ownerId;
    public String ownerType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
