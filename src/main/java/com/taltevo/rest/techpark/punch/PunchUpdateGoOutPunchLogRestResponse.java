package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchUpdateGoOutPunchLogRestResponse extends RestResponseBase {
    public GoOutPunchLogDTO response;

    public GoOutPunchLogDTO getResponse() {
        return response;
    }

    public void setResponse(GoOutPunchLogDTO response) {
        this.response = response;
    }
}
