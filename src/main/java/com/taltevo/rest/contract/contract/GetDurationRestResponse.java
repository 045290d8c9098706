/*
 * Extends RestResponseBase with a DurationParamDTO payload, and the explicit empty constructor
 * sets nothing, so the payload starts as null.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.DurationParamDTO;

public class GetDurationRestResponse extends RestResponseBase{
    public DurationParamDTO response;

    public GetDurationRestResponse() {
    }

    public DurationParamDTO getResponse() {
        return response;
    }

    public void setResponse(DurationParamDTO response) {
        this.response = response;
    }
}
