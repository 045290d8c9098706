package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Data of a rental bill rule: a chosen time slot and how many of it.
 */
public class RentalBillRuleDTO {
    public Long ruleId;
    /**
     * A Double, so fractional counts such as 0.5 fit. RentalBillDTO.rentalCount is an Integer.
     */
    public Double rentalCount;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Double getRentalCount() {
        return rentalCount;
    }

    public void setRentalCount(Double rentalCount) {
        this.rentalCount = rentalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
