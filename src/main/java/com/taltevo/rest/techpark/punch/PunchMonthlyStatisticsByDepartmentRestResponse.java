package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchMonthlyStatisticsByDepartmentRestResponse extends RestResponseBase {
    public PunchMonthlyStatisticsByDepartmentResponse response;

    public PunchMonthlyStatisticsByDepartmentResponse getResponse() {
        return response;
    }

    public void setResponse(PunchMonthlyStatisticsByDepartmentResponse response) {
        this.response = response;
    }
}
