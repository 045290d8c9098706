/*
 * Request that sends a ListMyMeetingsCommand to the list-meetings endpoint and parses the reply as
 * ListMyMeetingsRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMyMeetingsCommand;
import com.taltevo.rest.meeting.ListMyMeetingsRestResponse;

public class ListMyMeetingsRequest extends RestRequestBase {
    public ListMyMeetingsRequest(Context context, ListMyMeetingsCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMyMeetings");
        setResponseClazz(ListMyMeetingsRestResponse.class);
    }
}
