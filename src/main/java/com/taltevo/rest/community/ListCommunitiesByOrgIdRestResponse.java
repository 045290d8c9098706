package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list communities by org id request.
 */
public class ListCommunitiesByOrgIdRestResponse extends RestResponseBase {
    /**
     * This wraps ListCommunitiesByOrgIdResponse, so the communities sit at response.list, and
     * response is null until set.
     */
    public ListCommunitiesByOrgIdResponse response;

    public ListCommunitiesByOrgIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesByOrgIdResponse response) {
        this.response = response;
    }
}
