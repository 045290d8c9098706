/*
 * Wraps an IsUserExistInAddressResponse as the typed payload of a REST reply built on
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class IsUserExistInAddressRestResponse extends RestResponseBase {
    private IsUserExistInAddressResponse response;

    public IsUserExistInAddressResponse getResponse() {
        return response;
    }

    public void setResponse(IsUserExistInAddressResponse response) {
        this.response = response;
    }
}
