package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

/**
 * Data of a card info.
 */
public class CardInfoDTO {

    /**
     * toString defers to StringHelper.toJsonString; no field is declared in this class.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
