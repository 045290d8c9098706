/*
 * Wraps a single PreOrderDTO on RestResponseBase; the public field and its getter and setter share
 * one stored reference.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class PayBillsRestResponse extends RestResponseBase{

    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }

    public PreOrderDTO response;

}
