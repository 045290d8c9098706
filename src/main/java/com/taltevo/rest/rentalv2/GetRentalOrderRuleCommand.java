/*
 * Request object holding a single Long rental bill id, which may be null until it is set.
 */
package com.taltevo.rest.rentalv2;

public class GetRentalOrderRuleCommand {
    private Long rentalBillId;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }
}
