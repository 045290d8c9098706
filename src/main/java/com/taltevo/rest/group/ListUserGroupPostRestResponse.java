package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list user group post request.
 */
public class ListUserGroupPostRestResponse extends RestResponseBase {
    /**
     * Wraps ListUserGroupPostResponse, whose posts list is raw, so its elements need casting.
     */
    public ListUserGroupPostResponse response;

    public ListUserGroupPostResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserGroupPostResponse response) {
        this.response = response;
    }
}
