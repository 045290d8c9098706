/*
 * Wraps a ListMyUnfinishedMeetingCommand as a REST request on the unfinished-meetings API path.
 * ListMyUnfinishedMeetingsRestResponse is set as the expected response class.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMyUnfinishedMeetingCommand;
import com.taltevo.rest.meeting.ListMyUnfinishedMeetingsRestResponse;

public class ListMyUnfinishedMeetingsRequest extends RestRequestBase {

    public ListMyUnfinishedMeetingsRequest(Context context, ListMyUnfinishedMeetingCommand request) {
        super(context, request);
        setApi("/meeting/listMyUnfinishedMeetings");
        setResponseClazz(ListMyUnfinishedMeetingsRestResponse.class);
    }

}
