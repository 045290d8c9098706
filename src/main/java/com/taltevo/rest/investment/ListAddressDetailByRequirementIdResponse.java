/*
 * Holds the apartment detail entries returned for a requirement id as a list of
 * GetApartmentDetailResponse.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.address.GetApartmentDetailResponse;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAddressDetailByRequirementIdResponse {
    /**
     * No default value: the list is null, not empty, until setAddressDTOs assigns one.
     */
    public List<GetApartmentDetailResponse> addressDTOs;

    public List<GetApartmentDetailResponse> getAddressDTOs() {
        return addressDTOs;
    }

    public void setAddressDTOs(List<GetApartmentDetailResponse> addressDTOs) {
        this.addressDTOs = addressDTOs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
