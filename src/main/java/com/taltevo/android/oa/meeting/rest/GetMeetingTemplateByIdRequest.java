/*
 * Request that sends a GetMeetingTemplateCommand to the template-by-id endpoint and parses the
 * reply as GetMeetingTemplateByIdRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingTemplateCommand;
import com.taltevo.rest.meeting.GetMeetingTemplateByIdRestResponse;

public class GetMeetingTemplateByIdRequest extends RestRequestBase {
    public GetMeetingTemplateByIdRequest(Context context, GetMeetingTemplateCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingTemplateById");
        setResponseClazz(GetMeetingTemplateByIdRestResponse.class);
    }
}
