package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Data of a payer info.
 */
public class PayerInfoDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
