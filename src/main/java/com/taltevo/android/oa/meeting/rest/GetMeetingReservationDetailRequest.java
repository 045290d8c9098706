/*
 * Request that sends a GetMeetingReservationDetailCommand and parses the reply as
 * GetMeetingReservationDetailRestResponse, the same response class the create-or-update request
 * uses.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingReservationDetailCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;

public class GetMeetingReservationDetailRequest extends RestRequestBase {
    public GetMeetingReservationDetailRequest(Context context, GetMeetingReservationDetailCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingReservationDetail");
        setResponseClazz(GetMeetingReservationDetailRestResponse.class);
    }
}
