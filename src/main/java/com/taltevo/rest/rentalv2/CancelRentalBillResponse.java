/*
 * Carries the outcome of cancelling a rental bill as one byte, whose values are the codes of
 * CancelResultType.
 */
package com.taltevo.rest.rentalv2;

/**
 * <ul>
 * <li>result：详情参考 {@link com.taltevo.rest.rentalv2.CancelResultType}</li>
 * </ul>
 */
public class CancelRentalBillResponse {
    public Byte result;

    public CancelRentalBillResponse() {
    }

    public Byte getResult() {
        return result;
    }

    public void setResult(Byte result) {
        this.result = result;
    }
}
