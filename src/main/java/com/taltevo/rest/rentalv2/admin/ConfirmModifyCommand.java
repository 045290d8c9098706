/*
 * Request body that names one rental bill by its id, the only value it carries.
 */
package com.taltevo.rest.rentalv2.admin;

public class ConfirmModifyCommand {
    /**
     * 账单id
     */
    public Long rentalBillId;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }
}
