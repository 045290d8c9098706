/*
 * Carries a DeleteChargingItemForBillGroupResponse as the typed payload of a REST reply, extending
 * RestResponseBase with a single settable field.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class DeleteChargingItemForBillGroupRestResponse extends RestResponseBase {
    private DeleteChargingItemForBillGroupResponse response;

    public DeleteChargingItemForBillGroupResponse getResponse() {
        return response;
    }

    public void setResponse(DeleteChargingItemForBillGroupResponse response) {
        this.response = response;
    }
}
