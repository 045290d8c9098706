/*
 * Request that sends a MeetingReservationLockTimeCommand to the lock-time endpoint and parses the
 * reply as MeetingReservationLockTimeRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.MeetingReservationLockTimeCommand;
import com.taltevo.rest.meeting.MeetingReservationLockTimeRestResponse;

public class MeetingReservationLockTimeRequest extends RestRequestBase {
    public MeetingReservationLockTimeRequest(Context context, MeetingReservationLockTimeCommand cmd) {
        super(context, cmd);
        setApi("/meeting/meetingReservationLockTime");
        setResponseClazz(MeetingReservationLockTimeRestResponse.class);
    }
}
