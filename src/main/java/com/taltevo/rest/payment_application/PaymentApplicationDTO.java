package com.taltevo.rest.payment_application;

import com.taltevo.util.StringHelper;

/**
 * Data of a payment application.
 */
public class PaymentApplicationDTO {

    /**
     * toString is delegated to StringHelper.toJsonString rather than written per field.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
