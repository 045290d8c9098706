/*
 * Wraps a GetEvaluationResponse as the payload of a RestResponseBase reply, through a public field
 * and its accessors.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetEvaluationRestResponse extends RestResponseBase {
    public GetEvaluationResponse response;

    public GetEvaluationResponse getResponse() {
        return response;
    }

    public void setResponse(GetEvaluationResponse response) {
        this.response = response;
    }
}
