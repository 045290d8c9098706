package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the apply for enterprise contact request.
 */
public class ApplyForEnterpriseContactRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so readers must check or cast the type themselves.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
