/*
 * Request naming one rental bill by id for an order lookup, with toString printing it as JSON
 * through StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

public class GetRentalResourceOrdersCommand {
    public Long rentalBillId;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
