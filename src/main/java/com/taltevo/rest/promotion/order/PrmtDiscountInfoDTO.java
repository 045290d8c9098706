package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Data of a prmt discount info.
 */
public class PrmtDiscountInfoDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
