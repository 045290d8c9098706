/*
 * Input holding an owner, a path and optional display data. Three of its five fields carry
 * @NotNull, and a Bean Validation check rejects the object when any of those three is null.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class AssignmentCustomizeData {
    public String displayName;
    public String moduleExtra;
    /**
     * ownerId, ownerType and path must be set. displayName and moduleExtra have no constraint and
     * may stay null.
     */
    @NotNull
    public Long ownerId;
    @NotNull
    public String ownerType;
    @NotNull
    public String path;


    public String getDisplayName() {
        return displayName;
    }


    public String getModuleExtra() {
        return moduleExtra;
    }


    public Long getOwnerId() {
        return ownerId;
    }


    public String getOwnerType() {
        return ownerType;
    }


    public String getPath() {
        return path;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    /**
     * Stores the string exactly as given; nothing here parses or checks moduleExtra.
     */
    public void setModuleExtra(String moduleExtra) {
        this.moduleExtra = moduleExtra;
    }


    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }


    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }


    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
