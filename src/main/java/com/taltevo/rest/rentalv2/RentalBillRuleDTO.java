package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Data of a rental bill rule.
 */
public class RentalBillRuleDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
