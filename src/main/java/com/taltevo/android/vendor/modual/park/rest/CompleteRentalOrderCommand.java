/*
 * Command body carrying the id of the rental bill to complete; the id may be left null.
 */
package com.taltevo.android.vendor.modual.park.rest;

public class CompleteRentalOrderCommand {
    private Long rentalBillId;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }
}
