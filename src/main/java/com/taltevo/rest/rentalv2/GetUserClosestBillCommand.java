package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the get user closest bill call.
 */
public class GetUserClosestBillCommand {

    /**
     * No fields are declared, so instances carry no request data of their own.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
