/*
 * Wraps a DeleteChargingStandardDTO as the typed payload of a REST reply extending
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class DeleteChargingStandardRestResponse extends RestResponseBase {
    private DeleteChargingStandardDTO response;

    public DeleteChargingStandardDTO getResponse() {
        return response;
    }

    public void setResponse(DeleteChargingStandardDTO response) {
        this.response = response;
    }
}
