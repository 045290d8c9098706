/*
 * Carries a list of PurchaseOrderDTO as the reply payload. The list reference is stored as given,
 * so null and empty lists pass through unchanged.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.PurchaseOrderDTO;

import java.util.List;

public class ListPurchaseOrdersByOrderNumberRestResponse extends RestResponseBase {

    public List<PurchaseOrderDTO> response;

    public List<PurchaseOrderDTO> getResponse() {
        return response;
    }

    public void setResponse(List<PurchaseOrderDTO> response) {
        this.response = response;
    }
}
