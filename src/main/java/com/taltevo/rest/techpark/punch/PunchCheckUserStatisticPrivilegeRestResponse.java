package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchCheckUserStatisticPrivilegeRestResponse extends RestResponseBase {
    public CheckUserStatisticPrivilegeResponse response;

    public CheckUserStatisticPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(CheckUserStatisticPrivilegeResponse response) {
        this.response = response;
    }
}
