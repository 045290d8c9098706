/*
 * Wraps a ListFinancialReceivableDocumentsResponse as the typed payload of a REST reply, adding
 * only that one field to what RestResponseBase already provides.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListFinancialReceivableDocumntsRestResponse extends RestResponseBase {

    public ListFinancialReceivableDocumentsResponse response;

    public ListFinancialReceivableDocumentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinancialReceivableDocumentsResponse response) {
        this.response = response;
    }

}
