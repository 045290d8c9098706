/*
 * Response wrapper that extends RestResponseBase with one AddressDTO payload, null unless
 * setResponse is called.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class GetApartmentByBuildingIdAndApartmentNameRestResponse extends RestResponseBase {
    public AddressDTO response;

    public AddressDTO getResponse() {
        return response;
    }

    public void setResponse(AddressDTO response) {
        this.response = response;
    }
}
