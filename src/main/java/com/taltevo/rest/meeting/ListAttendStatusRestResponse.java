/*
 * Puts a ListAttendStatusResponse in the response field of a RestResponseBase, so the per-person
 * statuses are read from response.meetingAttendStatusDTOS.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class ListAttendStatusRestResponse extends RestResponseBase {

    public ListAttendStatusResponse response;

    public ListAttendStatusRestResponse() {
    }

    public ListAttendStatusResponse getResponse() {
        return response;
    }

    public void setResponse(ListAttendStatusResponse response) {
        this.response = response;
    }
}
