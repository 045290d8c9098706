/*
 * Carries a ListDoorAccessParamResponse as the typed payload of a REST reply extending
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class GetDoorAccessParamRestResponse extends RestResponseBase {
    private ListDoorAccessParamResponse response;

    public ListDoorAccessParamResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessParamResponse response) {
        this.response = response;
    }
}
