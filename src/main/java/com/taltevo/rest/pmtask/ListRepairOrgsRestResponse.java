package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list repair orgs request.
 */
public class ListRepairOrgsRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so readers must cast; no shape is fixed here.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
