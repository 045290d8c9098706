package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;

/**
 * Reply envelope of the query org topics by category request.
 */
public class QueryOrgTopicsByCategoryRestResponse extends RestResponseBase {
    /**
     * The payload is a forum ListPostCommandResponse, held alongside whatever RestResponseBase
     * declares.
     */
    public ListPostCommandResponse response;

    public ListPostCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostCommandResponse response) {
        this.response = response;
    }
}
