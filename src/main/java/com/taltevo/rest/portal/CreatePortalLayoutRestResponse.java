package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a PortalLayoutDTO payload in a RestResponseBase reply; getResponse returns null until
 * setResponse stores a layout.
 */
public class CreatePortalLayoutRestResponse extends RestResponseBase {

    private PortalLayoutDTO response;

    public PortalLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(PortalLayoutDTO response) {
        this.response = response;
    }
}
