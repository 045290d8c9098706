/*
 * Holds a PreOrderDTO payload on a RestResponseBase reply, the same payload type the enterprise
 * payment reply uses.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.PreOrderDTO;

public class PayOrderNormalRestResponse extends RestResponseBase {

    public PreOrderDTO response;

    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }
}
