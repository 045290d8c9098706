/*
 * Request holder for a mobile privilege check. It carries the owner id and type, the app id and
 * the current PM and project ids. The fields are public, the setters assign values without checks,
 * and toString emits JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CheckMobilePrivilegeCommand {
    public Long ownerId;
    public Byte ownerType;
    /**
     * currentPMId and currentProjectId are separate Long fields; either may be left null, and
     * nothing here ties one to the other.
     */
    public Long currentPMId;
    public Long currentProjectId;
    public Long appId;
    
    public Long getAppId() {
        return appId;
    }
    public Long getCurrentPMId() {
        return currentPMId;
    }
    public Long getCurrentProjectId() {
        return currentProjectId;
    }
    public Long getOwnerId() {
        return ownerId;
    }
    public Byte getOwnerType() {
        return ownerType;
    }
    public void setAppId(Long appId) {
        this.appId = appId;
    }
    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }
    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }
    @Override
    public String toString() { 
        return StringHelper.toJsonString(this);
    }
}
