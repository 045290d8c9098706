/*
 * Carries a request to copy the door authorizations of one door to a list of target doors, with an
 * optional isInValid byte. doorId and targetDoorIds are marked @NotNull, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CopyDoorAuthCommand {
    @NotNull
    public Long doorId;
    @NotNull
    @ItemType(Long.class)
    public List<Long> targetDoorIds;
    /**
     * Has no constraint, so it is null when the request leaves it out.
     */
    public Byte isInValid;
    
    public Byte getIsInValid() {
        return isInValid;
    }
    public void setIsInValid(Byte isInValid) {
        this.isInValid = isInValid;
    }
    public Long getDoorId() {
        return doorId;
    }
    /**
     * Returns the stored list itself, so changes a caller makes to it change this command.
     */
    public List<Long> getTargetDoorIds() {
        return targetDoorIds;
    }
    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public void setTargetDoorIds(List<Long> targetDoorIds) {
        this.targetDoorIds = targetDoorIds;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
    
}
