/*
 * Names the bill to cancel by a single boxed Long, rentalBillId, which stays null until set;
 * toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the cancel rental bill call.
 */
public class CancelRentalBillCommand {
    public Long rentalBillId;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
