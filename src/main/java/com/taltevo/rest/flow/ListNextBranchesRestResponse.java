package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list next branches request.
 */
public class ListNextBranchesRestResponse extends RestResponseBase {
    /**
     * Payload of the reply; it is null until set, so check it before reading nodes.
     */
    public ListNextBranchesResponse response;

    public ListNextBranchesResponse getResponse() {
        return response;
    }

    public void setResponse(ListNextBranchesResponse response) {
        this.response = response;
    }
}
