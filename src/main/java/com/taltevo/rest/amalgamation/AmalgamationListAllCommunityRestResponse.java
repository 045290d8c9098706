/*
 * REST envelope that adds a ListAllCommunityResponse payload to RestResponseBase, read and written
 * through the response field or its getter and setter.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.rest.RestResponseBase;

public class AmalgamationListAllCommunityRestResponse extends RestResponseBase {

    public ListAllCommunityResponse response;

    public AmalgamationListAllCommunityRestResponse() {
    }

    public ListAllCommunityResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllCommunityResponse response) {
        this.response = response;
    }
}
