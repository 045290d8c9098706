package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list members in status request.
 */
public class ListMembersInStatusRestResponse extends RestResponseBase {
    /**
     * Same payload type as the in-role listing; a change to it alters both replies.
     */
    public ListMemberCommandResponse response;

    public ListMemberCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListMemberCommandResponse response) {
        this.response = response;
    }
}
