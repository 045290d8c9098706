/*
 * Subclasses RestResponseBase and declares only response, a GoOutPunchLogDTO that is null until
 * set.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GoOutPunchLogDTO.
 */
public class PunchUpdateGoOutPunchLogRestResponse extends RestResponseBase {
    public GoOutPunchLogDTO response;

    public GoOutPunchLogDTO getResponse() {
        return response;
    }

    public void setResponse(GoOutPunchLogDTO response) {
        this.response = response;
    }
}
