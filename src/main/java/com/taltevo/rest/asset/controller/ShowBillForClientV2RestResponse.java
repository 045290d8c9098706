/*
 * Holds a List of ShowBillForClientV2DTO in a RestResponseBase subclass; setResponse keeps the
 * caller's list itself, so later edits to that list change this response.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ShowBillForClientV2DTO;

import java.util.List;

public class ShowBillForClientV2RestResponse extends RestResponseBase{

    public List<ShowBillForClientV2DTO> response;

    public List<ShowBillForClientV2DTO> getResponse() {
        return response;
    }

    public void setResponse(List<ShowBillForClientV2DTO> response) {
        this.response = response;
    }
}
