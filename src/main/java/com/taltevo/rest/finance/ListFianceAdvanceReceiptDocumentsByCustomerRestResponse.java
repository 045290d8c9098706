/*
 * Carries one ListFinancialAdvanceDocumntsByCustomerResponse in the response field of a
 * RestResponseBase subclass; nothing is copied or checked, so a null set here comes back as null.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListFianceAdvanceReceiptDocumentsByCustomerRestResponse extends RestResponseBase {
    public ListFinancialAdvanceDocumntsByCustomerResponse response;

    public ListFinancialAdvanceDocumntsByCustomerResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinancialAdvanceDocumntsByCustomerResponse response) {
        this.response = response;
    }
}
