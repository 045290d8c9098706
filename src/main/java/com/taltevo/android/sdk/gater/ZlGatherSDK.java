/*
 * Wraps one SugoAPI instance, held in a static field, for event tracking. init starts the library,
 * then registers user, namespace and version as super properties. Each track call and exit fill
 * the field through checkInstance when it is empty. flush skips when the field is unset, and
 * destory clears it.
 */
package com.taltevo.android.sdk.gater;

import android.content.Context;
import android.text.TextUtils;

import io.sugo.android.mpmetrics.SGConfig;
import io.sugo.android.mpmetrics.SugoAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class ZlGatherSDK {
    public static SugoAPI mSugoApi;

    public static void init(Context context, ZlGatherConfig config){
        // The config holder is built from token, project and hosts and passed to SugoAPI.startSugo before
        // properties are set.
        SGConfig userConfig = SGConfig.getInstance(context,config.token,config.projectId,config.apiHost,config.editorHost,config.eventHost);
        SugoAPI.startSugo(context,userConfig);
        JSONObject properties = new JSONObject();
        try {
            properties.put(Constants.KEY_USER_ID,config.userId);
            properties.put(Constants.KEY_NAMESPACE_ID,config.namespaceId);
            properties.put(Constants.KEY_VERSION_NAME,config.versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // startSugo does not set mSugoApi, so this fetch is needed before the field is used on the
        // next line.
        checkInstance(context);
        mSugoApi.registerSuperProperties(properties);
        // A null or empty user id leaves no userId super property.
        if(TextUtils.isEmpty(config.userId)) {
            mSugoApi.unregisterSuperProperty(Constants.KEY_USER_ID);
        }
    }

    public static void track(Context context,String eventId){
        checkInstance(context);
        mSugoApi.track(eventId);
    }

    public static void track(Context context, String eventId, JSONObject properties){
        checkInstance(context);
        mSugoApi.track(eventId, properties);
    }

    public static void track(Context context,String eventId, String eventDuration, JSONObject properties){
        checkInstance(context);
        mSugoApi.track(eventId, eventDuration, properties);
    }

    /**
     * Unlike the other calls, this never fetches an instance.
     */
    public static void flush(){
        if (null != mSugoApi) {
            mSugoApi.flush();
        }
    }

    /**
     * Removes only the user id; namespace and version stay registered.
     */
    public static void exit(Context context){
        checkInstance(context);
        mSugoApi.unregisterSuperProperty(Constants.KEY_USER_ID);
    }

    /**
     * The next checkInstance call fetches an instance again.
     */
    public static void destory(){
        mSugoApi = null;
    }

    public static void checkInstance(Context context) {
        if (null == mSugoApi) {
            mSugoApi = SugoAPI.getInstance(context);
        }
    }
}
