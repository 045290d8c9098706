/*
 * Places a CheckIsLeaseIssuerResponse payload inside the RestResponseBase envelope, so the issuer
 * flag arrives nested under response; null until set.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is CheckIsLeaseIssuerResponse.
 */
public class EntryCheckIsLeaseIssuerRestResponse extends RestResponseBase {
    public CheckIsLeaseIssuerResponse response;

    public CheckIsLeaseIssuerResponse getResponse() {
        return response;
    }

    public void setResponse(CheckIsLeaseIssuerResponse response) {
        this.response = response;
    }
}
