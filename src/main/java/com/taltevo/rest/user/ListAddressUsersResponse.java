package com.taltevo.rest.user;

import java.util.List;

/**
 * Result of the list address users request.
 */
public class ListAddressUsersResponse {
    public List<AddressUserDTO> dtos;

    /**
     * Returns the stored list itself, so changes a caller makes show here.
     */
    public List<AddressUserDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AddressUserDTO> dtos) {
        this.dtos = dtos;
    }
}
