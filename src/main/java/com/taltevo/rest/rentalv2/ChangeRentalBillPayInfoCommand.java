/*
 * Pairs an id with an amount, both boxed Longs that stay null until set; the amount is a whole
 * number, and no unit or range is checked here.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the change rental bill pay info call.
 */
public class ChangeRentalBillPayInfoCommand {
    public Long id;
    public Long amount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
