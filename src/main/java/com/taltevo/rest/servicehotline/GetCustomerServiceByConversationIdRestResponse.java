/*
 * Wraps a GetCustomerServiceByConversationIdResponse as the payload of a RestResponseBase reply.
 * The payload field is public and starts null until it is set.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetCustomerServiceByConversationIdRestResponse extends RestResponseBase {
    public GetCustomerServiceByConversationIdResponse response;

    public GetCustomerServiceByConversationIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetCustomerServiceByConversationIdResponse response) {
        this.response = response;
    }
}
