/*
 * Pairs one door id with a list of integer group ids, nested inside
 * WeigenConfigQrCommand.doorGroup. toString gives JSON.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

import java.util.List;

public class WeigenConfigQrDTO {
    public Long doorId;
    public List<Integer> groupIds;

    public Long getDoorId() {
        return doorId;
    }

    public List<Integer> getGroupIds() {
        return groupIds;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible here.
     */
    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
