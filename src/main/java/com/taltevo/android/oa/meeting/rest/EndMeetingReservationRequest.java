/*
 * Request that sends an EndMeetingReservationCommand to the end-reservation endpoint and sets no
 * response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.EndMeetingReservationCommand;

public class EndMeetingReservationRequest extends RestRequestBase {
    public EndMeetingReservationRequest(Context context, EndMeetingReservationCommand cmd) {
        super(context, cmd);
        setApi("/meeting/endMeetingReservation");
    }
}
