/*
 * Request body that names a door, a level id and a level type, all three marked as required.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetDoorAuthLevelCommand {
    @NotNull
    public Long doorId;
    @NotNull
    public Long levelId;
    @NotNull
    public Byte levelType;

    public Long getDoorId() {
        return doorId;
    }

    public Long getLevelId() {
        return levelId;
    }

    public Byte getLevelType() {
        return levelType;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public void setLevelType(Byte levelType) {
        this.levelType = levelType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
