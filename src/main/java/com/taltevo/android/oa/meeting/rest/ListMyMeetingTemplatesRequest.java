/*
 * Request that sends a ListMyMeetingTemplateCommand to the list-templates endpoint and parses the
 * reply as ListMyMeetingTemplatesRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMyMeetingTemplateCommand;
import com.taltevo.rest.meeting.ListMyMeetingTemplatesRestResponse;

public class ListMyMeetingTemplatesRequest extends RestRequestBase {
    public ListMyMeetingTemplatesRequest(Context context, ListMyMeetingTemplateCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMyMeetingTemplates");
        setResponseClazz(ListMyMeetingTemplatesRestResponse.class);
    }
}
