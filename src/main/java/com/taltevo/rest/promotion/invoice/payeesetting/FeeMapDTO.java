package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.util.StringHelper;

/**
 * Data of a fee map.
 */
public class FeeMapDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
