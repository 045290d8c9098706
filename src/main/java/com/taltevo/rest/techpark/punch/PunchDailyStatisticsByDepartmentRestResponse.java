/*
 * Puts a PunchDailyStatisticsByDepartmentResponse into the RestResponseBase envelope through a
 * single response field with a getter and a setter.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is PunchDailyStatisticsByDepartmentResponse.
 */
public class PunchDailyStatisticsByDepartmentRestResponse extends RestResponseBase {
    public PunchDailyStatisticsByDepartmentResponse response;

    public PunchDailyStatisticsByDepartmentResponse getResponse() {
        return response;
    }

    public void setResponse(PunchDailyStatisticsByDepartmentResponse response) {
        this.response = response;
    }
}
