/*
 * Envelope subclassing RestResponseBase whose only added state is a
 * ListFinancialReceiptDocumntsByFeeResponse payload, read and written without validation.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListFianceReceiptDocumentsByFeeRestResponse extends RestResponseBase {
    public ListFinancialReceiptDocumntsByFeeResponse response;

    public ListFinancialReceiptDocumntsByFeeResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinancialReceiptDocumntsByFeeResponse response) {
        this.response = response;
    }
}
