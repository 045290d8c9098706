/*
 * Extends RestResponseBase with a ListContractsBySupplierResponse payload, which stays null until
 * the setter or a direct write to the field assigns it.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListContractsBySupplierResponse;

public class ListContractsBySupplierRestResponse extends RestResponseBase{
    public ListContractsBySupplierResponse response;
    public ListContractsBySupplierResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractsBySupplierResponse response) {
        this.response = response;
    }
}
