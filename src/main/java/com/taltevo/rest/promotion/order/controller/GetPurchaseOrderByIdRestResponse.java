/*
 * Wraps one PurchaseOrderDTO as the payload of a RestResponseBase reply. No constructor sets the
 * field, so it starts null.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.PurchaseOrderDTO;

public class GetPurchaseOrderByIdRestResponse extends RestResponseBase {

    public PurchaseOrderDTO response;

    public PurchaseOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PurchaseOrderDTO response) {
        this.response = response;
    }
}
