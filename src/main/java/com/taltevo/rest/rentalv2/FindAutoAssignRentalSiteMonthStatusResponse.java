package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the find auto assign rental site month status call.
 */
public class FindAutoAssignRentalSiteMonthStatusResponse {

    /**
     * Declares no fields, so an instance carries nothing beyond its type.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
