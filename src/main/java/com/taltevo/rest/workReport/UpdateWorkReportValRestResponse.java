/*
 * Adds one WorkReportValDTO payload to RestResponseBase; reading it before setResponse or direct
 * assignment yields null.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is WorkReportValDTO.
 */
public class UpdateWorkReportValRestResponse extends RestResponseBase {
    public WorkReportValDTO response;

    public WorkReportValDTO getResponse() {
        return response;
    }

    public void setResponse(WorkReportValDTO response) {
        this.response = response;
    }
}
