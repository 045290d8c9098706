package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the query topics by category request.
 */
public class QueryTopicsByCategoryRestResponse extends RestResponseBase {
    /**
     * Public field that is null until set, which callers of getResponse must handle.
     */
    public ListPostCommandResponse response;

    public ListPostCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostCommandResponse response) {
        this.response = response;
    }
}
