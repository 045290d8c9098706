package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the find rental site year status command call.
 */
public class FindRentalSiteYearStatusCommandResponse {

    /**
     * The class declares nothing but toString, so its instances hold no data.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
