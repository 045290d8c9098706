/*
 * Carries one ListSimpleAssetBillsResponse inside a RestResponseBase subclass; the field defaults
 * to null, so readers must handle an unset payload before setResponse runs.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListSimpleAssetBillsResponse;

public class ListSimpleAssetBillsRestResponse extends RestResponseBase{

    public ListSimpleAssetBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListSimpleAssetBillsResponse response) {
        this.response = response;
    }

    public ListSimpleAssetBillsResponse response;
}
