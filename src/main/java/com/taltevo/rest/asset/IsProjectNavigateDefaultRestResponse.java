/*
 * Carries an IsProjectNavigateDefaultResp as the typed payload of a REST reply, extending
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class IsProjectNavigateDefaultRestResponse extends RestResponseBase {
    private IsProjectNavigateDefaultResp response;

    public IsProjectNavigateDefaultResp getResponse() {
        return response;
    }

    public void setResponse(IsProjectNavigateDefaultResp response) {
        this.response = response;
    }
}
