package com.taltevo.android.sdk.gater;

import android.content.Context;
import android.text.TextUtils;

import b.a.a.b.g_2;
import b.a.a.b.i;

import org.json.JSONException;
import org.json.JSONObject;

public class ZlGatherSDK {
    public static i mSugoApi;

    public static void init(Context context, ZlGatherConfig config){
        // The config holder is built from token, project and hosts and passed to i.a before
        // properties are set.
        g_2 userConfig = g_2.a(context,config.token,config.projectId,config.apiHost,config.editorHost,config.eventHost);
        i.a(context,userConfig);
        JSONObject properties = new JSONObject();
        try {
            // A null userId stores no entry, since JSONObject.put with null removes the key.
            properties.put(Constants.KEY_USER_ID,config.userId);
            properties.put(Constants.KEY_NAMESPACE_ID,config.namespaceId);
            properties.put(Constants.KEY_VERSION_NAME,config.versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        checkInstance(context);
        // Properties are applied to every later event.
        mSugoApi.a(properties);
        // An empty userId also drops any userId kept from earlier.
        if(TextUtils.isEmpty(config.userId)) {
            mSugoApi.c(Constants.KEY_USER_ID);
        }
    }

    public static void track(Context context,String eventId){
        checkInstance(context);
        mSugoApi.b(eventId);
    }

    public static void track(Context context, String eventId, JSONObject properties){
        checkInstance(context);
        mSugoApi.a(eventId, properties);
    }

    public static void track(Context context,String eventId, String eventDuration, JSONObject properties){
        checkInstance(context);
        mSugoApi.a(eventId, eventDuration, properties);
    }

    public static void flush(){
        if (null != mSugoApi) {
            mSugoApi.b();
        }
    }

    public static void exit(Context context){
        checkInstance(context);
        mSugoApi.c(Constants.KEY_USER_ID);
    }

    /**
     * Only clears the reference; the next track or exit builds a new one through checkInstance.
     */
    public static void destory(){
        mSugoApi = null;
    }

    /**
     * Lazily fills mSugoApi; the check and assignment are not synchronized.
     */
    public static void checkInstance(Context context) {
        if (null == mSugoApi) {
            mSugoApi = i.a(context);
        }
    }
}
