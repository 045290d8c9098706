/*
 * Builds a JSON properties object from an app's id, name and module id. It then sends that object,
 * with the click event name, to the gather SDK. A null app sends nothing.
 */
package com.taltevo.android.support.gather;

import android.content.Context;

import com.taltevo.android.sdk.gater.ZlGatherSDK;
import com.taltevo.rest.launchpadbase.AppDTO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage events of the launchpad, handed to the gather SDK.
 */
public class ZlGatherUtils {

    /**
     * 点击工作台应用
     */
    public static final String LAUNCHPAD_APP_CLICKED = "launchpad_app_clicked";

    public static void trackLaunchpadAppClicked(Context context, AppDTO appDTO) {
        if (appDTO == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("appId", appDTO.getAppId());
            properties.put("appName", appDTO.getName());
            properties.put("moduleId", appDTO.getModuleId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZlGatherSDK.track(context, LAUNCHPAD_APP_CLICKED, properties);
    }
}
