package com.taltevo.rest.promotion.invoice.payersetting;

import com.taltevo.util.StringHelper;

/**
 * Data of a payer title.
 */
public class PayerTitleDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
