/*
 * Extends RestResponseBase with a List of ListStandardPricesDTO; setResponse stores the caller's
 * list reference itself, and an empty list and null stay distinct.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListStandardPricesDTO;

import java.util.List;

public class ListStandardPricesRestResponse extends RestResponseBase{

    public List<ListStandardPricesDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListStandardPricesDTO> response) {
        this.response = response;
    }

    public List<ListStandardPricesDTO> response;
}
