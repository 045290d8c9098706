/*
 * Request that sends a GetMeetingReservationSimpleByTimeUnitCommand to the by-time-unit endpoint
 * and sets no response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingReservationSimpleByTimeUnitCommand;

public class GetMeetingReservationSimpleInfoByTimeUnitRequest extends RestRequestBase {
    public GetMeetingReservationSimpleInfoByTimeUnitRequest(Context context, GetMeetingReservationSimpleByTimeUnitCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingReservationSimpleInfoByTimeUnit");
    }
}
