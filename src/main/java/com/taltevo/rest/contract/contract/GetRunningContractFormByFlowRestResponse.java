/*
 * Extends RestResponseBase with a raw Map payload, so its keys and values are untyped and readers
 * must cast them.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;

import java.util.Map;

public class GetRunningContractFormByFlowRestResponse extends RestResponseBase{
    public Map response;

    public GetRunningContractFormByFlowRestResponse() {
    }

    public Map getResponse() {
        return response;
    }

    public void setResponse(Map response) {
        this.response = response;
    }
}
