package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a PortalItemDTO as the payload of a RestResponseBase reply; the field stays null until
 * setResponse is called.
 */
public class GetAllOrMoreItemRestResponse extends RestResponseBase {

    private PortalItemDTO response;

    public PortalItemDTO getResponse() {
        return response;
    }

    public void setResponse(PortalItemDTO response) {
        this.response = response;
    }
}
