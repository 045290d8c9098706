/*
 * Tracking event for the punch screen that sends an event id together with the organization id to
 * the gathering SDK.
 */
package com.taltevo.android.oa.base.statistics;

import android.content.Context;

import com.taltevo.android.sdk.gater.ZlGatherSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考勤打卡的埋点
 */
public class OAPunchStatistics {

    /**
     * 打卡页上滑展开打卡规则
     */
    public static final String A0007_0005 = "A0007_0005";

    public static void track(Context context, String eventId, long organizationId) {
        JSONObject properties = new JSONObject();
        try {
            // If put fails, the event is still sent, with an empty properties object.
            properties.put("organizationId", organizationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZlGatherSDK.track(context, eventId, properties);
    }
}
