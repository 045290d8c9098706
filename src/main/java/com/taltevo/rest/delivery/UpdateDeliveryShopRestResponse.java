/*
 * Wraps a DeliveryShopDTO payload in the common REST response base for the update-shop call.
 */
package com.taltevo.rest.delivery;

import com.taltevo.rest.RestResponseBase;

public class UpdateDeliveryShopRestResponse extends RestResponseBase {
    public DeliveryShopDTO response;

    public DeliveryShopDTO getResponse() {
        return response;
    }

    public void setResponse(DeliveryShopDTO response) {
        this.response = response;
    }
}
