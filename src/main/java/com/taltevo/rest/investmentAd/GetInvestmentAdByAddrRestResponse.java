/*
 * Extends RestResponseBase with a single InvestmentAdAddrDTO payload, null until setResponse
 * assigns it.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.rest.RestResponseBase;

public class GetInvestmentAdByAddrRestResponse extends RestResponseBase {

    public InvestmentAdAddrDTO response;

    public InvestmentAdAddrDTO getResponse() {
        return response;
    }

    public void setResponse(InvestmentAdAddrDTO response) {
        this.response = response;
    }
}
