/*
 * Request that sends a DeleteMeetingTemplateCommand to the delete-template endpoint and sets no
 * response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.DeleteMeetingTemplateCommand;

public class DeleteMeetingTemplateRequest extends RestRequestBase {
    public DeleteMeetingTemplateRequest(Context context, DeleteMeetingTemplateCommand cmd) {
        super(context, cmd);
        setApi("/meeting/deleteMeetingTemplate");
    }
}
