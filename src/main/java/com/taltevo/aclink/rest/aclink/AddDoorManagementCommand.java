/*
 * Request body that assigns a list of manager ids to one door, with an optional manager type byte;
 * toString serializes it to JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class AddDoorManagementCommand {
    @NotNull
    public Long doorId;
    @NotNull
    public List<Long> managerIds;
    public Byte managerType;
    public Long getDoorId() {
        return doorId;
    }
    public List<Long> getManagerIds() {
        return managerIds;
    }
    public Byte getManagerType() {
        return managerType;
    }
    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public void setManagerIds(List<Long> managerIds) {
        this.managerIds = managerIds;
    }
    public void setManagerType(Byte managerType) {
        this.managerType = managerType;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
