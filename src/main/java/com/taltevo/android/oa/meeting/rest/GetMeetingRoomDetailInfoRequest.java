/*
 * Request that sends a GetMeetingRoomDetailCommand to the room-detail endpoint and parses the
 * reply as GetMeetingRoomDetailInfoRestResponse.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingRoomDetailCommand;
import com.taltevo.rest.meeting.GetMeetingRoomDetailInfoRestResponse;

public class GetMeetingRoomDetailInfoRequest extends RestRequestBase {
    public GetMeetingRoomDetailInfoRequest(Context context, GetMeetingRoomDetailCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingRoomDetailInfo");
        setResponseClazz(GetMeetingRoomDetailInfoRestResponse.class);
    }
}
