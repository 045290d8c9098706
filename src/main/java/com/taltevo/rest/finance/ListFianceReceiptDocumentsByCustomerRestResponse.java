/*
 * Pairs RestResponseBase with a ListFinancialReceiptDocumntsByCustomerResponse payload kept in a
 * public field and reached through a plain getter and setter.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListFianceReceiptDocumentsByCustomerRestResponse extends RestResponseBase {
    public ListFinancialReceiptDocumntsByCustomerResponse response;

    public ListFinancialReceiptDocumntsByCustomerResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinancialReceiptDocumntsByCustomerResponse response) {
        this.response = response;
    }
}
