package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the find auto assign rental site year status call.
 */
public class FindAutoAssignRentalSiteYearStatusResponse {

    /**
     * Without fields, any instance of this reply is indistinguishable from another.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
