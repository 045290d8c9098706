/*
 * Sends a ListAttendStatusCommand to /meeting/listAttendStatus and parses the reply as
 * ListAttendStatusRestResponse, unlike the leave and edit requests, which set no response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListAttendStatusCommand;
import com.taltevo.rest.meeting.ListAttendStatusRestResponse;

public class ListAttendStatusRequest extends RestRequestBase {
    public ListAttendStatusRequest(Context context, ListAttendStatusCommand req) {
        super(context, req);
        setApi("/meeting/listAttendStatus");
        setResponseClazz(ListAttendStatusRestResponse.class);
    }
}
