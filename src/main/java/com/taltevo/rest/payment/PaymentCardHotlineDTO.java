package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

/**
 * Data of a payment card hotline.
 */
public class PaymentCardHotlineDTO {

    /**
     * Declares no fields; toString returns whatever StringHelper.toJsonString builds for it.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
