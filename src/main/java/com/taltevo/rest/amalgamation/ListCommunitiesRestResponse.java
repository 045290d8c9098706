/*
 * REST envelope extending RestResponseBase with a ListCommunitiesResponse payload, null until
 * setResponse is called or the field is assigned.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.rest.RestResponseBase;

public class ListCommunitiesRestResponse extends RestResponseBase {

    public ListCommunitiesResponse response;

    public ListCommunitiesRestResponse() {

    }

    public ListCommunitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesResponse response) {
        this.response = response;
    }
}
