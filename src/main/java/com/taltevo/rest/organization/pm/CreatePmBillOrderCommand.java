/*
 * Request parameters naming a bill, an order type string and an amount, none of them validated
 * here.
 */
package com.taltevo.rest.organization.pm;

import java.math.BigDecimal;

/**
 * Parameters of the create pm bill order request.
 */
public class CreatePmBillOrderCommand {
    public Long billId;
    public String orderType;
    /**
     * BigDecimal equals also compares scale, so 2.0 and 2.00 differ there; use compareTo to
     * compare amounts.
     */
    public BigDecimal amount;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
