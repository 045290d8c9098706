/*
 * Wraps a ListActivitiesReponse in the RestResponseBase envelope; ListSignupActivitiesRestResponse
 * wraps the same payload type.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ListActivitiesReponse;

/**
 * REST envelope whose payload is ListActivitiesReponse.
 */
public class ListPostedActivitiesRestResponse extends RestResponseBase {
    public ListActivitiesReponse response;

    public ListActivitiesReponse getResponse() {
        return response;
    }

    public void setResponse(ListActivitiesReponse response) {
        this.response = response;
    }
}
