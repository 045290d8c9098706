/*
 * Adds a WorkReportValDTO payload to the shared RestResponseBase envelope; the payload stays null
 * until setResponse is called or the field is assigned.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

public class ApplyUserReportTemplateRestResponse extends RestResponseBase {
    public WorkReportValDTO response;

    public ApplyUserReportTemplateRestResponse() {
    }

    public WorkReportValDTO getResponse() {
        return response;
    }

    public void setResponse(WorkReportValDTO response) {
        this.response = response;
    }
}
