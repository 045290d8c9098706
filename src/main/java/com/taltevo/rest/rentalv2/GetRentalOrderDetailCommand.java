/*
 * Request that names one rental order by a nullable Long id; the setter stores the value
 * unchecked, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the get rental order detail call.
 */
public class GetRentalOrderDetailCommand {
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
