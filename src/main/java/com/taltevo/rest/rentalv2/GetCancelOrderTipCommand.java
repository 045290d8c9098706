package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the get cancel order tip call.
 */
public class GetCancelOrderTipCommand {
    /**
     * Boxed Long, so a request without an order id leaves this null rather than 0.
     */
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
