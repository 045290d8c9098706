/*
 * Extends RestResponseBase with a ListInvestmentAdsByAddrResponse payload; the no-arg constructor
 * leaves response null until setResponse assigns it.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.rest.RestResponseBase;

public class ListInvestmentAdsByAddrRestResponse extends RestResponseBase {

    public ListInvestmentAdsByAddrResponse response;

    public ListInvestmentAdsByAddrRestResponse() {
    }

    public ListInvestmentAdsByAddrResponse getResponse() {
        return response;
    }

    public void setResponse(ListInvestmentAdsByAddrResponse response) {
        this.response = response;
    }
}
