/*
 * REST envelope extending RestResponseBase with a ListAmalgamationCommunityResponse payload; the
 * no-argument constructor leaves the payload null until setResponse is called.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.rest.RestResponseBase;

public class AmalgamationListAmalgamationCommunityRestResponse extends RestResponseBase {

    public ListAmalgamationCommunityResponse response;

    public AmalgamationListAmalgamationCommunityRestResponse() {

    }

    public ListAmalgamationCommunityResponse getResponse() {
        return response;
    }

    public void setResponse(ListAmalgamationCommunityResponse response) {
        this.response = response;
    }
}
