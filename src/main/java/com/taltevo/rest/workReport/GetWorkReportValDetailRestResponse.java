package com.taltevo.rest.workReport;

import com.taltevo.rest.RestResponseBase;

public class GetWorkReportValDetailRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
