/*
 * REST response wrapper that adds a typed GetAddressSignContractStartTimeDTO payload to
 * RestResponseBase.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class GetAddressSignContractStartTimeRestResponse extends RestResponseBase {

    public GetAddressSignContractStartTimeDTO response;

    /**
     * Explicit no-argument constructor; response stays null until setResponse is called.
     */
    public GetAddressSignContractStartTimeRestResponse(){

    }

    public GetAddressSignContractStartTimeDTO getResponse() {
        return response;
    }

    public void setResponse(GetAddressSignContractStartTimeDTO response) {
        this.response = response;
    }
}
