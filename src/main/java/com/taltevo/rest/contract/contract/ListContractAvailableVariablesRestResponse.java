/*
 * Extends RestResponseBase with a list of ListAvailableVariablesDTO, and the setter keeps the
 * caller's list itself, so later changes to it show in the response.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListAvailableVariablesDTO;

import java.util.List;

public class ListContractAvailableVariablesRestResponse extends RestResponseBase{
    public List<ListAvailableVariablesDTO> response;

    public List<ListAvailableVariablesDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListAvailableVariablesDTO> response) {
        this.response = response;
    }
}
