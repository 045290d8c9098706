/*
 * Adds a GetUserReportTemplatePageInfoResponse payload to the RestResponseBase envelope; after the
 * no-argument constructor the payload is null until setResponse or a direct field write supplies
 * it.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

public class GetUserReportTemplatePageInfoRestResponse extends RestResponseBase {
    public GetUserReportTemplatePageInfoResponse response;

    public GetUserReportTemplatePageInfoRestResponse() {
    }

    public GetUserReportTemplatePageInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserReportTemplatePageInfoResponse response) {
        this.response = response;
    }
}
