/*
 * RestResponseBase subclass whose public response field carries one ListFinanceVouchersResponse
 * page, set and returned without copying.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListFinanceVouchersRestResponse extends RestResponseBase {
    public ListFinanceVouchersResponse response;

    public ListFinanceVouchersResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinanceVouchersResponse response) {
        this.response = response;
    }
}
