package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the add rental bill item v2 call.
 */
public class AddRentalBillItemV2Response {

    /**
     * With no fields declared, an instance carries no data of its own.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
