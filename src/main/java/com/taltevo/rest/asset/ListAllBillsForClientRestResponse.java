/*
 * Carries a list of ListAllBillsForClientDTO entries as the REST reply payload; the setter stores
 * the list and the getter returns it.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListAllBillsForClientRestResponse extends RestResponseBase {
    private List<ListAllBillsForClientDTO> response;

    public List<ListAllBillsForClientDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListAllBillsForClientDTO> response) {
        this.response = response;
    }
}
