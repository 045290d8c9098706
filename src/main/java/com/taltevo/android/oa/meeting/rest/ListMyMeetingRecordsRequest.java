/*
 * Request that sends a ListMyMeetingRecordsCommand to the list-records endpoint and parses the
 * reply as ListMyMeetingRecordsRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMyMeetingRecordsCommand;
import com.taltevo.rest.meeting.ListMyMeetingRecordsRestResponse;

public class ListMyMeetingRecordsRequest extends RestRequestBase {
    public ListMyMeetingRecordsRequest(Context context, ListMyMeetingRecordsCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMyMeetingRecords");
        setResponseClazz(ListMyMeetingRecordsRestResponse.class);
    }
}
