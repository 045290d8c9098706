/*
 * Adds one AddressDTO payload to RestResponseBase, with a getter and setter and no other logic.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class GetApartmentByBuildingApartmentNameRestResponse extends RestResponseBase {
    public AddressDTO response;

    public AddressDTO getResponse() {
        return response;
    }

    public void setResponse(AddressDTO response) {
        this.response = response;
    }
}
