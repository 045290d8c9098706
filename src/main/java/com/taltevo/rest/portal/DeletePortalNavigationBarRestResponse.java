package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a PortalNavigationBarDTO as the payload of a RestResponseBase reply; getResponse returns
 * whatever setResponse last stored, or null.
 */
public class DeletePortalNavigationBarRestResponse extends RestResponseBase {

    private PortalNavigationBarDTO response;

    public PortalNavigationBarDTO getResponse() {
        return response;
    }

    public void setResponse(PortalNavigationBarDTO response) {
        this.response = response;
    }
}
