/*
 * RestResponseBase subclass carrying a ListFinanceVoucherSynchronizeRecordsResponse, whose record
 * list, anchor and total then sit under the response field.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListFinanceSynchronizeRecordsRestResponse extends RestResponseBase {

    public ListFinanceVoucherSynchronizeRecordsResponse response;

    public ListFinanceVoucherSynchronizeRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinanceVoucherSynchronizeRecordsResponse response) {
        this.response = response;
    }
}
