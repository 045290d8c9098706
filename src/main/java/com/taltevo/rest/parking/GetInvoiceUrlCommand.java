/*
 * Carries a single order id, exposed both as a public field and through a getter and setter that
 * touch it directly.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the get invoice url call.
 */
public class GetInvoiceUrlCommand {
    public Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
