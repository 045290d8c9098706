/*
 * Extends RestResponseBase with a response field typed as the general RestResponse, so the payload
 * nests a whole RestResponse object instead of a specific DTO.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;

public class GetDefaultLatitudeAndLongitudeRestResponse extends RestResponseBase {

    public RestResponse response;

    public GetDefaultLatitudeAndLongitudeRestResponse() {
    }

    public RestResponse getResponse() {
        return response;
    }

    public void setResponse(RestResponse response) {
        this.response = response;
    }
}
