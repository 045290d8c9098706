/*
 * Wraps a GetUserSortRuleResponse from the lower-case servicemoduleapp package as the payload of a
 * RestResponseBase reply, and the payload is null until set.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.GetUserSortRuleResponse;

public class GetUserSortRuleRestResponse extends RestResponseBase{
    public GetUserSortRuleResponse response;

    public GetUserSortRuleResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserSortRuleResponse response) {
        this.response = response;
    }
}
