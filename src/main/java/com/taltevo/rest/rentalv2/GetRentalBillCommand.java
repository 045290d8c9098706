/*
 * Request body naming one rental bill by its nullable Long id; toString delegates to
 * StringHelper.toJsonString for its text form.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the get rental bill call.
 */
public class GetRentalBillCommand {
    public Long billId;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
