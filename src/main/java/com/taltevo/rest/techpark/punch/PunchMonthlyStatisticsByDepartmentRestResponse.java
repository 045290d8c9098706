/*
 * Subclasses RestResponseBase and declares only the response field, which getResponse returns as
 * last set, or null if never set.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is PunchMonthlyStatisticsByDepartmentResponse.
 */
public class PunchMonthlyStatisticsByDepartmentRestResponse extends RestResponseBase {
    public PunchMonthlyStatisticsByDepartmentResponse response;

    public PunchMonthlyStatisticsByDepartmentResponse getResponse() {
        return response;
    }

    public void setResponse(PunchMonthlyStatisticsByDepartmentResponse response) {
        this.response = response;
    }
}
