/*
 * Adds a list of CustomerLogisticsLineDTO, held in the response field, to RestResponseBase; the
 * list is stored by reference and may be null or empty.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListCustomerLogisticsLineByCustomerIdRestResponse extends RestResponseBase {

    public List<CustomerLogisticsLineDTO> response;

    public ListCustomerLogisticsLineByCustomerIdRestResponse() {
    }

    public List<CustomerLogisticsLineDTO> getResponse() {
        return response;
    }

    public void setResponse(List<CustomerLogisticsLineDTO> response) {
        this.response = response;
    }

}
