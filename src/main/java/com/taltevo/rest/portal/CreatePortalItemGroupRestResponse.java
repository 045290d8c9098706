package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Holds a PortalItemGroupDTO payload in a RestResponseBase reply; the field stays null until
 * setResponse assigns it.
 */
public class CreatePortalItemGroupRestResponse extends RestResponseBase {

    private PortalItemGroupDTO response;

    public PortalItemGroupDTO getResponse() {
        return response;
    }

    public void setResponse(PortalItemGroupDTO response) {
        this.response = response;
    }
}
