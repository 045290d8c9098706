/*
 * Request that sends a CreateMeetingRecordCommand to the create-record endpoint and parses the
 * reply as CreateMeetingRecordRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CreateMeetingRecordCommand;
import com.taltevo.rest.meeting.CreateMeetingRecordRestResponse;

public class CreateMeetingRecordRequest extends RestRequestBase {
    public CreateMeetingRecordRequest(Context context, CreateMeetingRecordCommand cmd) {
        super(context, cmd);
        setApi("/meeting/createMeetingRecord");
        setResponseClazz(CreateMeetingRecordRestResponse.class);
    }
}
