package com.taltevo.rest.address;

import java.util.List;

/**
 * Result of the list apartments by multi status request.
 */
public class ListApartmentsByMultiStatusResponse {
    /**
     * Brief entries with names and an id only; the list is returned without copying.
     */
    public List<ApartmentBriefInfoDTO> apartments;

    public List<ApartmentBriefInfoDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<ApartmentBriefInfoDTO> apartments) {
        this.apartments = apartments;
    }
}
