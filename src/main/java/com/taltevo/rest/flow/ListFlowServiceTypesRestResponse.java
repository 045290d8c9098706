package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list flow service types request.
 */
public class ListFlowServiceTypesRestResponse extends RestResponseBase {
    /**
     * Payload of the reply; it stays null until set through the field or the setter.
     */
    public ListFlowServiceTypeResponse response;

    public ListFlowServiceTypeResponse getResponse() {
        return response;
    }

    public void setResponse(ListFlowServiceTypeResponse response) {
        this.response = response;
    }
}
