/*
 * Wraps a List of ShowBillDetailForClientResponse on RestResponseBase, so one response can carry
 * several detail entries; the list is stored as given and may be null until set.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ShowBillDetailForClientResponse;

import java.util.List;

public class ShowBillDetailForClientRestResponse extends RestResponseBase{

    public List<ShowBillDetailForClientResponse> response;

    public List<ShowBillDetailForClientResponse> getResponse() {
        return response;
    }

    public void setResponse(List<ShowBillDetailForClientResponse> response) {
        this.response = response;
    }
}
