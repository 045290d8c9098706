package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a GetPortalItemByIdResponse as the payload of a RestResponseBase reply; getResponse
 * returns null until setResponse assigns the field.
 */
public class GetPortalItemByIdRestResponse extends RestResponseBase {

    private GetPortalItemByIdResponse response;

    public GetPortalItemByIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetPortalItemByIdResponse response) {
        this.response = response;
    }
}
