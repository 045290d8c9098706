/*
 * Wraps a DeliveryPersonDTO payload in the common REST response base, as the reply to adding a
 * delivery person.
 */
package com.taltevo.rest.delivery;

import com.taltevo.rest.RestResponseBase;

public class AddDeliveryPersonRestResponse extends RestResponseBase {
    public DeliveryPersonDTO response;

    public DeliveryPersonDTO getResponse() {
        return response;
    }

    public void setResponse(DeliveryPersonDTO response) {
        this.response = response;
    }
}
