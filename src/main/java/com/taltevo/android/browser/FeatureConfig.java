/*
 * Maps each feature name to its Feature class and, when the class loads, builds a FeatureInfo for
 * each one holding its reflected constructor, its JS-callable methods and a JavaScript stub that
 * calls the taltevoAndroidBridge object. getInjects joins the bridge script from assets with those
 * stubs into one script for the page. getInfo, getJsCode and getFeatureList serve lookups by
 * feature name. Features are registered only in the static block, so the set is fixed once the
 * class has loaded.
 */
package com.taltevo.android.browser;

import android.content.Context;

import com.taltevo.android.browser.features.Common;
import com.taltevo.android.browser.jssdk.BasicApi;
import com.taltevo.android.browser.jssdk.BluetoothApi;
import com.taltevo.android.browser.jssdk.DeviceApi;
import com.taltevo.android.browser.jssdk.GroupApi;
import com.taltevo.android.browser.jssdk.IDataApi;
import com.taltevo.android.browser.jssdk.ImageApi;
import com.taltevo.android.browser.jssdk.InternalApi;
import com.taltevo.android.browser.jssdk.LauncherAppApi;
import com.taltevo.android.browser.jssdk.LocationApi;
import com.taltevo.android.browser.jssdk.MessageApi;
import com.taltevo.android.browser.jssdk.PaymentApi;
import com.taltevo.android.browser.jssdk.PosApi;
import com.taltevo.android.browser.jssdk.PrinterApi;
import com.taltevo.android.browser.jssdk.ScanApi;
import com.taltevo.android.browser.jssdk.ShareApi;
import com.taltevo.android.browser.jssdk.TrackApi;
import com.taltevo.android.browser.jssdk.UserApi;
import com.taltevo.android.browser.jssdk.WebViewApi;
import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.support.json.JSONArray;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class FeatureConfig {

    /**
     * Feature name to class, for example "android.api.scan" to ScanApi; the keys also drive
     * injection and the feature list.
     */
    private static Hashtable<String, Class<? extends Feature>> sClassMap;
    /**
     * Built from sClassMap in the static block; getInfo returns null for a name not registered
     * there.
     */
    private static Hashtable<String, FeatureInfo> featureInfos;

    static {
        featureInfos = new Hashtable<String, FeatureInfo>();
        sClassMap = new Hashtable<String, Class<? extends Feature>>();

        sClassMap.put("android.common", Common.class);
        sClassMap.put("android.api.basic", BasicApi.class);
        sClassMap.put("android.api.device", DeviceApi.class);
        sClassMap.put("android.api.image", ImageApi.class);
        sClassMap.put("android.api.location", LocationApi.class);
        sClassMap.put("android.api.message", MessageApi.class);
        sClassMap.put("android.api.payment", PaymentApi.class);
        sClassMap.put("android.api.printer", PrinterApi.class);
        sClassMap.put("android.api.scan", ScanApi.class);
        sClassMap.put("android.api.user", UserApi.class);
        sClassMap.put("android.api.webview", WebViewApi.class);
        sClassMap.put("android.api.share", ShareApi.class);
        sClassMap.put("android.api.track", TrackApi.class);
        sClassMap.put("android.api.internal", InternalApi.class);
        sClassMap.put("android.api.group", GroupApi.class);
        sClassMap.put("android.api.pos", PosApi.class);
        sClassMap.put("android.api.idata", IDataApi.class);
        sClassMap.put("android.api.bluetooth", BluetoothApi.class);
        sClassMap.put("android.api.launcherapp", LauncherAppApi.class);

        StringBuffer sb = new StringBuffer();

        Set<Map.Entry<String, Class<? extends Feature>>> entrySet = getConfig().entrySet();
        for (Map.Entry<String, Class<? extends Feature>> entry : entrySet) {
            FeatureInfo fInfo = new FeatureInfo();
            fInfo.featureName = entry.getKey();
            fInfo.className = entry.getValue();
            // Each feature's stub is generated once here, and every stub calls methods on the
            // JavaScript object with this name.
            fInfo.inject("taltevoAndroidBridge");
            sb.append(fInfo.jsCore);
            featureInfos.put(fInfo.featureName, fInfo);
        }

    }

    /**
     * 获取所有注册的Feature
     */
    public static Hashtable<String, Class<? extends Feature>> getConfig() {
        return sClassMap;
    }

    public static FeatureInfo getInfo(String featureName) {
        return featureInfos.get(featureName);
    }

    /**
     * 从assets中读取jsBridge.js转换成字符串，注入到H5页面中
     */
    public static String getInjects(Context context) {
        StringBuffer sb = new StringBuffer();

        sb.append(Utiles.getStringInAssets(context, "www/js/jsBridge.js"));
        // The script is jsBridge.js followed by "(function() {var feature=", then every module's
        // stub statement, then a loop that copies each function property of feature onto
        // window.taltevo, closed by "})();".
        sb.append("(function() {");
        sb.append("var feature=");

        // Hashtable key order is unspecified, so the stubs may appear in a different order from
        // registration.
        Set<String> keys = sClassMap.keySet();
        for (String key : keys) {
            sb.append(FeatureConfig.getJsCode(key));
        }

        sb.append(";" 
            + "for (var i in feature) {"
                + "if (typeof feature[i] == 'function') {"
                    + "window.taltevo[i] = feature[i];"
                + "}"
            + "}"
        + "})();");

        return sb.toString();
    }

    public static String getJsCode(String key) {
        FeatureInfo fInfo = featureInfos.get(key);
        // Null for an unregistered key.
        return null != fInfo ? fInfo.jsCore : null;
    }

    public static String getFeatureList() {
        // Builds a JSON array of the registered names, such as
        // ["android.common","android.api.basic",...], in Hashtable order.
        JSONArray jsonArray = new JSONArray();
        Set<String> keys = sClassMap.keySet();
        for (String key : keys) {
            jsonArray.put(key);
        }
        return jsonArray.toString();
    }
}
