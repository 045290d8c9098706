/*
 * Response envelope extending RestResponseBase that carries one FindFlowVersionDTO in its public
 * response field, with plain accessors.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.rest.RestResponseBase;

public class FindFlowVersionRestResponse extends RestResponseBase {

    public FindFlowVersionDTO response;

    public FindFlowVersionDTO getResponse() {
        return response;
    }

    public void setResponse(FindFlowVersionDTO response) {
        this.response = response;
    }
}
