/*
 * Extends RestResponseBase and adds a response field holding a GetSignatureResponse payload,
 * exposed through a plain getter and setter.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetSignatureResponse;

public class AmalgamationGetSignatureRestResponse extends RestResponseBase {

    public GetSignatureResponse response;

    public GetSignatureResponse getResponse() {
        return response;
    }

    public void setResponse(GetSignatureResponse response) {
        this.response = response;
    }
}
