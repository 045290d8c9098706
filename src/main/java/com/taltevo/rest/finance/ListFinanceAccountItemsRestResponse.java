/*
 * RestResponseBase subclass whose response field carries one ListFinanceAccountItemsResponse, so
 * the item list and paging counters travel inside it.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListFinanceAccountItemsRestResponse extends RestResponseBase {
    public ListFinanceAccountItemsResponse response;

    public ListFinanceAccountItemsResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinanceAccountItemsResponse response) {
        this.response = response;
    }
}
