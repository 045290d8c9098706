package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Reply of the purchase order command call.
 */
public class PurchaseOrderCommandResponse {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
