package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the get parking car verification by id call.
 */
public class GetParkingCarVerificationByIdCommand {

    /**
     * No fields are declared, so the JSON carries no request data at all.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
