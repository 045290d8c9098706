/*
 * Request that sends a CancelMeetingReservationCommand to the cancel-reservation endpoint and sets
 * no response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CancelMeetingReservationCommand;

public class CancelMeetingReservationRequest extends RestRequestBase {
    public CancelMeetingReservationRequest(Context context, CancelMeetingReservationCommand cmd) {
        super(context, cmd);
        setApi("/meeting/cancelMeetingReservation");
    }
}
