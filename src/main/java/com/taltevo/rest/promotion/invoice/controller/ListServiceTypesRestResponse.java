/*
 * Response wrapper whose payload is a single ListServiceTypeDTO, exposed as a public field and
 * through its getter and setter, on top of RestResponseBase.
 */
package com.taltevo.rest.promotion.invoice.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.invoice.payeesetting.ListServiceTypeDTO;

public class ListServiceTypesRestResponse extends RestResponseBase {

    public ListServiceTypeDTO response;

    public ListServiceTypesRestResponse() {
    }

    public ListServiceTypeDTO getResponse() {
        return response;
    }

    public void setResponse(ListServiceTypeDTO response) {
        this.response = response;
    }
}
