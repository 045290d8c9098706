package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the find rental site month status by week command call.
 */
public class FindRentalSiteMonthStatusByWeekCommandResponse {

    /**
     * No fields exist, so an instance carries no data of its own.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
