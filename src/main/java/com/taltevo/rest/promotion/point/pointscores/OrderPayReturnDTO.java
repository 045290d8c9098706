package com.taltevo.rest.promotion.point.pointscores;

import com.taltevo.util.StringHelper;

/**
 * Data of a order pay return.
 */
public class OrderPayReturnDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
