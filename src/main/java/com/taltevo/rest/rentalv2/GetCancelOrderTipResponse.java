package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the get cancel order tip call.
 */
public class GetCancelOrderTipResponse {
    /**
     * Null until it is assigned through the setter or the public field.
     */
    public String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
