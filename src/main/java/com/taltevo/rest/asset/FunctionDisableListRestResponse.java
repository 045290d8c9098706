/*
 * Carries a FunctionDisableListDto as the typed payload of a REST reply extending
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class FunctionDisableListRestResponse extends RestResponseBase {
    private FunctionDisableListDto response;

    public FunctionDisableListDto getResponse() {
        return response;
    }

    public void setResponse(FunctionDisableListDto response) {
        this.response = response;
    }
}
