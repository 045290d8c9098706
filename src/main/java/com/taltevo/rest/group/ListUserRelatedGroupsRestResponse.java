package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list user related groups request: the groups the user belongs to.
 */
public class ListUserRelatedGroupsRestResponse extends RestResponseBase {
    /**
     * A plain list with no page anchor, unlike the member and broadcast replies.
     */
    public List<GroupDTO> response;

    public List<GroupDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GroupDTO> response) {
        this.response = response;
    }
}
