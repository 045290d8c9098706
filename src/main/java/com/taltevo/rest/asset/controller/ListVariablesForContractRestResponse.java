/*
 * Holds a List of ListAvailableVariablesDTO under RestResponseBase; the payload type name differs
 * from this class name, and the list is kept as passed, null or empty included.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListAvailableVariablesDTO;

import java.util.List;

public class ListVariablesForContractRestResponse extends RestResponseBase{
    public List<ListAvailableVariablesDTO> response;

    public List<ListAvailableVariablesDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListAvailableVariablesDTO> response) {
        this.response = response;
    }
}
