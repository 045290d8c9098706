/*
 * Request that sends a CreateOrUpdateMeetingTemplateCommand to the template create-or-update
 * endpoint and sets no response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CreateOrUpdateMeetingTemplateCommand;

public class CreateOrUpdateMeetingTemplateRequest extends RestRequestBase {
    public CreateOrUpdateMeetingTemplateRequest(Context context, CreateOrUpdateMeetingTemplateCommand cmd) {
        super(context, cmd);
        setApi("/meeting/createOrUpdateMeetingTemplate");
    }
}
