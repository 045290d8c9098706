package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the find rental site day status command call.
 */
public class FindRentalSiteDayStatusCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
