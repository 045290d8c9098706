/*
 * Extends RestResponseBase with a response field carrying an IsStandardServerDTO, so the flag sits
 * one level down inside the payload.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class IsStandardServerRestResponse extends RestResponseBase {
    public IsStandardServerDTO response;

    public IsStandardServerDTO getResponse() {
        return response;
    }

    public void setResponse(IsStandardServerDTO response) {
        this.response = response;
    }
}
