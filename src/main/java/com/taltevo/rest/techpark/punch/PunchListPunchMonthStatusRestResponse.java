/*
 * Wraps a ListPunchMonthStatusResponse, whose dayStatus list holds MonthDayStatusDTO entries, in
 * the RestResponseBase envelope.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListPunchMonthStatusResponse.
 */
public class PunchListPunchMonthStatusRestResponse extends RestResponseBase {
    public ListPunchMonthStatusResponse response;

    public ListPunchMonthStatusResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchMonthStatusResponse response) {
        this.response = response;
    }
}
