package com.taltevo.rest.general_approval;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get template by approval id request.
 */
public class GetTemplateByApprovalIdRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so callers must cast it and check its runtime type.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
