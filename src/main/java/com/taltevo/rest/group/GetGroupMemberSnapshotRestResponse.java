package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get group member snapshot request.
 */
public class GetGroupMemberSnapshotRestResponse extends RestResponseBase {
    /**
     * Carries one GroupMemberDTO, not a list.
     */
    public GroupMemberDTO response;

    public GroupMemberDTO getResponse() {
        return response;
    }

    public void setResponse(GroupMemberDTO response) {
        this.response = response;
    }
}
