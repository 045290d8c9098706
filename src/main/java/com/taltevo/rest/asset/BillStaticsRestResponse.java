/*
 * Carries a list of BillStaticsDTO entries as the REST reply payload; the list is stored and
 * returned as given.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class BillStaticsRestResponse extends RestResponseBase {
    private List<BillStaticsDTO> response;

    public List<BillStaticsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<BillStaticsDTO> response) {
        this.response = response;
    }
}
