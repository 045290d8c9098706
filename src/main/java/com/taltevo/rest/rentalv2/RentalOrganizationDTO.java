package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Data of a rental organization.
 */
public class RentalOrganizationDTO {

    /**
     * No fields are declared, so instances carry no data of their own.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
