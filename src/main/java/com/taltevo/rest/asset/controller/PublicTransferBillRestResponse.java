/*
 * Holds a PublicTransferBillRespForEnt in a RestResponseBase subclass; the class adds only that
 * field and its accessors, which store and return the reference unchanged.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.PublicTransferBillRespForEnt;

public class PublicTransferBillRestResponse extends RestResponseBase{
    public PublicTransferBillRespForEnt getResponse() {
        return response;
    }

    public void setResponse(PublicTransferBillRespForEnt response) {
        this.response = response;
    }

    public PublicTransferBillRespForEnt response;
}
