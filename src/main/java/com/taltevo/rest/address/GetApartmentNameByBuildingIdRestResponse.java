/*
 * Wraps a list of GetApartmentNameByBuildingNameDTO entries as the payload on RestResponseBase;
 * the list is stored and returned by reference.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetApartmentNameByBuildingIdRestResponse extends RestResponseBase {
    public List<GetApartmentNameByBuildingNameDTO> response;

    public List<GetApartmentNameByBuildingNameDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GetApartmentNameByBuildingNameDTO> response) {
        this.response = response;
    }
}
