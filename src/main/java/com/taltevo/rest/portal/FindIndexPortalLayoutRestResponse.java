package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Holds a PortalLayoutDTO payload for a RestResponseBase reply; getResponse returns null until
 * setResponse assigns a layout.
 */
public class FindIndexPortalLayoutRestResponse extends RestResponseBase {

    private PortalLayoutDTO response;


    public PortalLayoutDTO getResponse() {
        return response;
    }


    public void setResponse(PortalLayoutDTO response) {
        this.response = response;
    }

}
