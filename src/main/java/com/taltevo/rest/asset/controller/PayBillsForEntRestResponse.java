/*
 * Holds a PreOrderDTO from the order package inside a RestResponseBase subclass, the same payload
 * PayBillsRestResponse carries.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class PayBillsForEntRestResponse extends RestResponseBase{
    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }

    public PreOrderDTO response;
}
