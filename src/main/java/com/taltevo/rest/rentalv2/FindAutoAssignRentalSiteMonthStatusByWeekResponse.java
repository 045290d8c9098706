package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the find auto assign rental site month status by week call.
 */
public class FindAutoAssignRentalSiteMonthStatusByWeekResponse {

    /**
     * No fields are declared, so an instance holds no data to return.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
