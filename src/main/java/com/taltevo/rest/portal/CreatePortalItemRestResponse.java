package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a PortalItemDTO as a RestResponseBase reply payload; getResponse returns the last value
 * given to setResponse, or null.
 */
public class CreatePortalItemRestResponse extends RestResponseBase {

    private PortalItemDTO response;

    public PortalItemDTO getResponse() {
        return response;
    }

    public void setResponse(PortalItemDTO response) {
        this.response = response;
    }
}
