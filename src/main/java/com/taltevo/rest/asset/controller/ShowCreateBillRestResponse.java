/*
 * Extends RestResponseBase with one ShowCreateBillDTO payload, reachable through the public field
 * or the getter and setter, which share it.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ShowCreateBillDTO;

public class ShowCreateBillRestResponse extends RestResponseBase{

    public ShowCreateBillDTO response;

    public ShowCreateBillDTO getResponse() {
        return response;
    }

    public void setResponse(ShowCreateBillDTO response) {
        this.response = response;
    }
}
