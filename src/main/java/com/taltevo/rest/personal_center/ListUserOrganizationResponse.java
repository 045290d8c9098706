package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Reply of the list user organization call.
 */
public class ListUserOrganizationResponse {
    public String dtos;

    public String getDtos() {
        return dtos;
    }

    public void setDtos(String dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
