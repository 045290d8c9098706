package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the renew rental order call.
 */
public class RenewRentalOrderCommand {

    /**
     * No fields are declared, so instances carry no request data of their own.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
