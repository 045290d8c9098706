/*
 * Wraps a list of FinancialReceivableDocumentDTO in a RestResponseBase subclass; the accessors
 * just read and write the public response field.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListCustomerNamesRestResponse extends RestResponseBase {
    public List<FinancialReceivableDocumentDTO> response;

    public List<FinancialReceivableDocumentDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FinancialReceivableDocumentDTO> response) {
        this.response = response;
    }
}
