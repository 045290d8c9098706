/*
 * Create-or-update reservation call; its reply is parsed as
 * GetMeetingReservationDetailRestResponse, the detail type that OAMeetingEditActivity casts in
 * onRestComplete.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CreateOrUpdateMeetingReservationCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;

public class CreateOrUpdateMeetingReservationRequest extends RestRequestBase {
    public CreateOrUpdateMeetingReservationRequest(Context context, CreateOrUpdateMeetingReservationCommand cmd) {
        super(context, cmd);
        setApi("/meeting/createOrUpdateMeetingReservation");
        setResponseClazz(GetMeetingReservationDetailRestResponse.class);
    }
}
