/*
 * Carries a list of ApartmentByFloorDTO entries as the payload of a RestResponseBase. setResponse
 * stores the given list reference itself, so later changes to that list show through.
 */
package com.taltevo.rest.user.user_auth;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentByFloorDTO;

import java.util.List;

public class ListApartmentsByKeywordRestResponse extends RestResponseBase {

    public List<ApartmentByFloorDTO> response;

    public ListApartmentsByKeywordRestResponse() {
    }

    public List<ApartmentByFloorDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ApartmentByFloorDTO> response) {
        this.response = response;
    }
}
