/*
 * Adds a ListUserReportTemplatesResponse payload to the RestResponseBase envelope; the payload is
 * null until it is set through setResponse or the public field.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

public class ListUserReportTemplatesRestResponse extends RestResponseBase {
    public ListUserReportTemplatesResponse response;

    public ListUserReportTemplatesRestResponse() {
    }

    public ListUserReportTemplatesResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserReportTemplatesResponse response) {
        this.response = response;
    }
}
