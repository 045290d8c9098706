package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get material source type request.
 */
public class GetMaterialSourceTypeRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
