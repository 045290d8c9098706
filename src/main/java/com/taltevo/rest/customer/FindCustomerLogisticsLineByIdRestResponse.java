/*
 * Adds a CustomerLogisticsLineDTO payload, held in the response field, to what RestResponseBase
 * provides; the payload is null when left unset.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;

public class FindCustomerLogisticsLineByIdRestResponse extends RestResponseBase {

    public CustomerLogisticsLineDTO response;

    public FindCustomerLogisticsLineByIdRestResponse() {
    }

    public CustomerLogisticsLineDTO getResponse() {
        return response;
    }

    public void setResponse(CustomerLogisticsLineDTO response) {
        this.response = response;
    }

}
