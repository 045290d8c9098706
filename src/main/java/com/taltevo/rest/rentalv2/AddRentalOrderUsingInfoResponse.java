/*
 * Wraps a single CommonOrderDTO reference as the reply of the add rental order using info call;
 * toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.util.StringHelper;

/**
 * Reply of the add rental order using info call.
 */
public class AddRentalOrderUsingInfoResponse {
    public CommonOrderDTO orderDTO;

    public CommonOrderDTO getOrderDTO() {
        return orderDTO;
    }

    public void setOrderDTO(CommonOrderDTO orderDTO) {
        this.orderDTO = orderDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
