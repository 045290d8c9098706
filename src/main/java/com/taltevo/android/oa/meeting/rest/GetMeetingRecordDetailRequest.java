/*
 * Request that sends a GetMeetingRecordDetailCommand to the record-detail endpoint and parses the
 * reply as GetMeetingRecordDetailRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingRecordDetailCommand;
import com.taltevo.rest.meeting.GetMeetingRecordDetailRestResponse;

public class GetMeetingRecordDetailRequest extends RestRequestBase {
    public GetMeetingRecordDetailRequest(Context context, GetMeetingRecordDetailCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingRecordDetail");
        setResponseClazz(GetMeetingRecordDetailRestResponse.class);
    }
}
