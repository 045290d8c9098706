/*
 * Wraps a ListSharingBillsResponse on top of RestResponseBase; getResponse and setResponse just
 * read and replace the public field, adding no validation or copying.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.sharingbill.ListSharingBillsResponse;

public class ListSharingBillsRestResponse extends RestResponseBase{
    public ListSharingBillsResponse response;

    public ListSharingBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListSharingBillsResponse response) {
        this.response = response;
    }
}
