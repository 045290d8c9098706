/*
 * Request that sends a DeleteMeetingRecordCommand to the delete-record endpoint and sets no
 * response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.DeleteMeetingRecordCommand;

public class DeleteMeetingRecordRequest extends RestRequestBase {
    public DeleteMeetingRecordRequest(Context context, DeleteMeetingRecordCommand cmd) {
        super(context, cmd);
        setApi("/meeting/deleteMeetingRecord");
    }
}
