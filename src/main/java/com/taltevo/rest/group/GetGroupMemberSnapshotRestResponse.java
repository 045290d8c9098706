package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get group member snapshot request.
 */
public class GetGroupMemberSnapshotRestResponse extends RestResponseBase {
    public Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
