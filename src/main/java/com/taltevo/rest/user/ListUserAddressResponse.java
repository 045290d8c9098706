/*
 * Wraps a list of UserAddressDTO under dtos. Unlike the @ItemType-annotated lists elsewhere, this
 * field names no element class.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserAddressResponse {
    public List<UserAddressDTO> dtos;

    public List<UserAddressDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<UserAddressDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
