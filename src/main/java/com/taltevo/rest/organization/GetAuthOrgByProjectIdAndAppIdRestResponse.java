package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get auth org by project id and app id request.
 */
public class GetAuthOrgByProjectIdAndAppIdRestResponse extends RestResponseBase {
    /**
     * Typed as Object; callers must know the concrete type and cast to it.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
