/*
 * Wraps a DeliveryPersonDTO payload in the common REST response base for the delete-person call,
 * with the same shape as the add reply.
 */
package com.taltevo.rest.delivery;

import com.taltevo.rest.RestResponseBase;

public class DeleteDeliveryPersonRestResponse extends RestResponseBase {
    public DeliveryPersonDTO response;

    public DeliveryPersonDTO getResponse() {
        return response;
    }

    public void setResponse(DeliveryPersonDTO response) {
        this.response = response;
    }
}
