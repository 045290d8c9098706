package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Response envelope holding a CreateVisitorsForDiscernResponse payload on top of the inherited
 * RestResponseBase fields. The payload stays null until it is set.
 */
public class OpenapiCreateVisitorsForDiscernRestResponse extends RestResponseBase {

    public CreateVisitorsForDiscernResponse response;

    public CreateVisitorsForDiscernResponse getResponse() {
        return response;
    }

    public void setResponse(CreateVisitorsForDiscernResponse response) {
        this.response = response;
    }

}
