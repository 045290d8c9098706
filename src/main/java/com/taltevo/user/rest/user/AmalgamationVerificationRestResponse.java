/*
 * Extends RestResponseBase with a response field of type AmalgamationSignatureResponse; the
 * payload type differs from what the class name suggests, so callers must use the signature DTO.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.amalgamation.AmalgamationSignatureResponse;

public class AmalgamationVerificationRestResponse extends RestResponseBase {

    public AmalgamationSignatureResponse response;

    public AmalgamationSignatureResponse getResponse() {
        return response;
    }

    public void setResponse(AmalgamationSignatureResponse response) {
        this.response = response;
    }
}
