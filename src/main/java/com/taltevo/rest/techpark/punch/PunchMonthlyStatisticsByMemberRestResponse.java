/*
 * Subclasses RestResponseBase and declares only response, holding the member statistics payload,
 * or null until set.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is PunchMonthlyStatisticsByMemberResponse.
 */
public class PunchMonthlyStatisticsByMemberRestResponse extends RestResponseBase {
    public PunchMonthlyStatisticsByMemberResponse response;

    public PunchMonthlyStatisticsByMemberResponse getResponse() {
        return response;
    }

    public void setResponse(PunchMonthlyStatisticsByMemberResponse response) {
        this.response = response;
    }
}
