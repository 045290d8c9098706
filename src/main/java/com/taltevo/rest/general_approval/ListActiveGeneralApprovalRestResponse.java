package com.taltevo.rest.general_approval;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list active general approval request.
 */
public class ListActiveGeneralApprovalRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so readers must cast; nothing here fixes the payload's shape.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
