package com.taltevo.rest.general_approval;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get general forms and values by flow node request.
 */
public class GetGeneralFormsAndValuesByFlowNodeRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
