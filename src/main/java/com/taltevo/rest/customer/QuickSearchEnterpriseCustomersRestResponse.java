/*
 * Adds a SearchEnterpriseCustomerResponse payload, held in the response field, to
 * RestResponseBase; the field stays null until setResponse is called.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;

public class QuickSearchEnterpriseCustomersRestResponse extends RestResponseBase{
    public SearchEnterpriseCustomerResponse response;

    public QuickSearchEnterpriseCustomersRestResponse() {
    }

    public SearchEnterpriseCustomerResponse getResponse() {
        return response;
    }

    public void setResponse(SearchEnterpriseCustomerResponse response) {
        this.response = response;
    }
}
