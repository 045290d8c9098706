package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get user authentication organization request.
 */
public class GetUserAuthenticationOrganizationRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so the concrete payload type is decided by whoever sets it.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
