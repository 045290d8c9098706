/*
 * Carries a GetResourceRuleV2Response payload on top of RestResponseBase, read and written through
 * one plain getter and setter pair.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetResourceRuleV2RestResponse extends RestResponseBase {
    private GetResourceRuleV2Response response;

    public GetResourceRuleV2Response getResponse() {
        return response;
    }

    public void setResponse(GetResourceRuleV2Response response) {
        this.response = response;
    }
}
