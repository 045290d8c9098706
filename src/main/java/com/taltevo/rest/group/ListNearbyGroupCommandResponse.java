package com.taltevo.rest.group;

import java.util.List;

/**
 * Reply of the list nearby group command request.
 */
public class ListNearbyGroupCommandResponse {
    /**
     * Holds no page anchor, unlike the other member and broadcast list replies.
     */
    public List<GroupDTO> groups;

    public List<GroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupDTO> groups) {
        this.groups = groups;
    }
}
