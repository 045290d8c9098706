package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Reply of the notify payment result call.
 */
public class NotifyPaymentResultResponse {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
