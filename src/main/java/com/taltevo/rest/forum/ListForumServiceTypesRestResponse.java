package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list forum service types request.
 */
public class ListForumServiceTypesRestResponse extends RestResponseBase {
    /**
     * Payload of the reply; it is null until set, so check it before reading dtos.
     */
    public ListForumServiceTypesResponse response;

    public ListForumServiceTypesResponse getResponse() {
        return response;
    }

    public void setResponse(ListForumServiceTypesResponse response) {
        this.response = response;
    }
}
