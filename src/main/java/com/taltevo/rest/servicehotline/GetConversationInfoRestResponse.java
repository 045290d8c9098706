/*
 * Extends RestResponseBase with a GetConversationInfoResponse payload, which is null after
 * construction until setResponse stores one.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetConversationInfoRestResponse extends RestResponseBase {

    public GetConversationInfoResponse response;

    public GetConversationInfoRestResponse() {
    }

    public GetConversationInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetConversationInfoResponse response) {
        this.response = response;
    }
}
