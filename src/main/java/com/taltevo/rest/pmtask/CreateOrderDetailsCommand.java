package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the create order details call.
 */
public class CreateOrderDetailsCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
