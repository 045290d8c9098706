/*
 * Answers the page's track call with device and app facts gathered fresh on each call: OS release,
 * model, network address, device id, network type, app version and web bundle version, plus
 * constant namespace, platform and realm values.
 */
package com.taltevo.android.browser.jssdk;

import android.os.Build;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.VersionController;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.NetStateHelper;

import java.text.DecimalFormat;

public class TrackApi extends ApiWrapper {

    public TrackApi(FeatureProxy fp) {
        super(fp);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void track(JsContext jsContext) {
        // Succeeds unconditionally; nothing is read from the call's arguments.
        jsContext.success(returnTrackInfo());
    }


    public JSONObject returnTrackInfo(){

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("namespaceId", 999918);
        jsonObject.put("platform", "Android");
        jsonObject.put("systemVersion", Build.VERSION.RELEASE);
        jsonObject.put("model",Build.MODEL);
        jsonObject.put("mac", NetStateHelper.getIpAddress(getContext()));
        jsonObject.put("deviceId",StaticUtils.getIMEI());
        jsonObject.put("networkType",new NetHelper(getContext()).getCurrentNetworkType());
        jsonObject.put("appVersion", StaticUtils.getVersion());
        // The pattern ".0" keeps one decimal place and no leading zero, so a version of 3.14
        // becomes "3.1" and 0.5 becomes ".5".
        DecimalFormat decimalFormat=new DecimalFormat(".0");
        jsonObject.put("webVersion",decimalFormat.format(VersionController.get(getContext()).getCurrentVersion()));
        jsonObject.put("realm","Android_FcvcPark");
        return jsonObject;
    }
}
