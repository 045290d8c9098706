/*
 * Wraps a DeleteBillGroupReponse, spelled as it stands, as the payload of a REST reply on
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class DeleteBillGroupRestResponse extends RestResponseBase {
    private DeleteBillGroupReponse response;

    public DeleteBillGroupReponse getResponse() {
        return response;
    }

    public void setResponse(DeleteBillGroupReponse response) {
        this.response = response;
    }
}
