package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a GetPortalItemGroupByIdResponse as a RestResponseBase reply payload; the field stays
 * null until setResponse assigns it.
 */
public class GetPortalItemGroupByIdRestResponse extends RestResponseBase {

    private GetPortalItemGroupByIdResponse response;

    public GetPortalItemGroupByIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetPortalItemGroupByIdResponse response) {
        this.response = response;
    }
}
