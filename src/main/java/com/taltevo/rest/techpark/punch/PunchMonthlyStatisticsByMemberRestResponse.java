package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchMonthlyStatisticsByMemberRestResponse extends RestResponseBase {
    public PunchMonthlyStatisticsByMemberResponse response;

    public PunchMonthlyStatisticsByMemberResponse getResponse() {
        return response;
    }

    public void setResponse(PunchMonthlyStatisticsByMemberResponse response) {
        this.response = response;
    }
}
