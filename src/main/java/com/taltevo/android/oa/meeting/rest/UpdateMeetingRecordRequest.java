/*
 * Request that sends an UpdateMeetingRecordCommand to the update-record endpoint and parses the
 * reply as UpdateMeetingRecordRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.UpdateMeetingRecordCommand;
import com.taltevo.rest.meeting.UpdateMeetingRecordRestResponse;

public class UpdateMeetingRecordRequest extends RestRequestBase {
    public UpdateMeetingRecordRequest(Context context, UpdateMeetingRecordCommand cmd) {
        super(context, cmd);
        setApi("/meeting/updateMeetingRecord");
        setResponseClazz(UpdateMeetingRecordRestResponse.class);
    }
}
