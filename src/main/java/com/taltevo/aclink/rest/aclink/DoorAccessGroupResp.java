/*
 * Pairs a list of DoorAccessGroupDTO with a userId; both stay null until assigned.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DoorAccessGroupResp {

    public List<DoorAccessGroupDTO> groups;
    public Long userId;

    public List<DoorAccessGroupDTO> getGroups() {
        return groups;
    }

    public Long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
