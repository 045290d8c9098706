/*
 * Wraps a ListBillsDTO from the bill subpackage as the payload of a REST reply extending
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListBillsDTO;

public class CreateBillRestResponse extends RestResponseBase {
    private ListBillsDTO response;

    public ListBillsDTO getResponse() {
        return response;
    }

    public void setResponse(ListBillsDTO response) {
        this.response = response;
    }
}
