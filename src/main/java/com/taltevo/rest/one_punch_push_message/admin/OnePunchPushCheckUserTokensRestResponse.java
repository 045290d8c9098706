/*
 * REST response wrapper that adds a ListUsersTokensResponse payload, taken from the user package,
 * to RestResponseBase; the payload is null until setResponse or direct field assignment fills it.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListUsersTokensResponse;

public class OnePunchPushCheckUserTokensRestResponse extends RestResponseBase {

    public ListUsersTokensResponse response;

    public OnePunchPushCheckUserTokensRestResponse(){

    }

    public ListUsersTokensResponse getResponse() {
        return response;
    }

    public void setResponse(ListUsersTokensResponse response) {
        this.response = response;
    }
    
}
