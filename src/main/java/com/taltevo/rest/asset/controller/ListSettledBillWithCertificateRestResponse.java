/*
 * Extends RestResponseBase with one ListBillsResponse payload, the same payload type the
 * settled-bill responses carry, exposed through a public field and accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListBillsResponse;

public class ListSettledBillWithCertificateRestResponse extends RestResponseBase{

    public ListBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBillsResponse response) {
        this.response = response;
    }

    public ListBillsResponse response;
}
