/*
 * Wraps a DeliveryTimeResponse in the common REST response base for the call that reads the
 * delivery duration setting.
 */
package com.taltevo.rest.delivery;

import com.taltevo.rest.RestResponseBase;

public class GetDeliveryDurationDetailRestResponse extends RestResponseBase {
    public DeliveryTimeResponse response;

    public DeliveryTimeResponse getResponse() {
        return response;
    }

    public void setResponse(DeliveryTimeResponse response) {
        this.response = response;
    }
}
