package com.taltevo.rest.payment_application;

import com.taltevo.util.StringHelper;

/**
 * Reply of the search payment application call.
 */
public class SearchPaymentApplicationResponse {

    /**
     * Text form comes from StringHelper.toJsonString, the same helper every class here uses.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
