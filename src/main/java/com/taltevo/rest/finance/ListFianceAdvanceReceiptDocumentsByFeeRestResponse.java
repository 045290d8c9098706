/*
 * RestResponseBase subclass holding one ListFinancialAdvanceDocumntsByFeeResponse as its payload;
 * the field is public, so callers may bypass the getter and setter entirely.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListFianceAdvanceReceiptDocumentsByFeeRestResponse extends RestResponseBase {
    public ListFinancialAdvanceDocumntsByFeeResponse response;

    public ListFinancialAdvanceDocumntsByFeeResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinancialAdvanceDocumntsByFeeResponse response) {
        this.response = response;
    }
}
