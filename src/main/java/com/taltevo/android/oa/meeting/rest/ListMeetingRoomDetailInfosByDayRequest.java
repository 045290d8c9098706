/*
 * Request that sends a ListMeetingRoomDetailInfoCommand to the rooms-by-day endpoint and parses
 * the reply as ListMeetingRoomDetailInfosByDayRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfoCommand;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfosByDayRestResponse;

public class ListMeetingRoomDetailInfosByDayRequest extends RestRequestBase {
    public ListMeetingRoomDetailInfosByDayRequest(Context context, ListMeetingRoomDetailInfoCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMeetingRoomDetailInfosByDay");
        setResponseClazz(ListMeetingRoomDetailInfosByDayRestResponse.class);
    }
}
