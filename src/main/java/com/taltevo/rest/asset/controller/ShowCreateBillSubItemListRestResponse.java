/*
 * Holds a single ShowCreateBillSubItemListDTO, not a Java List despite the name, in a
 * RestResponseBase subclass with accessors that store and return it.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ShowCreateBillSubItemListDTO;

public class ShowCreateBillSubItemListRestResponse extends RestResponseBase{

    public ShowCreateBillSubItemListDTO response;

    public ShowCreateBillSubItemListDTO getResponse() {
        return response;
    }

    public void setResponse(ShowCreateBillSubItemListDTO response) {
        this.response = response;
    }
}
