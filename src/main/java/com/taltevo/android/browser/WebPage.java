/*
 * Binds a MyWebView to feature objects that page scripts reach through a Bridge exposed as
 * taltevoAndroidBridge. init must run before the other methods, because it builds the
 * FeatureProxy, the feature table and the bridge. Features are created on first lookup from their
 * FeatureConfig constructor and cached by name. Lifecycle calls fan out to every cached feature,
 * while reload and recycle drop them so they are recreated on next use. Script calls arrive as
 * direct invocations with JSON-encoded arguments, or as indirect ones that pass a JsContext.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.browser.features.Common;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * WebView 的接口抽象
 * 
 */
public class WebPage {
    private static final String TAG = WebPage.class.getSimpleName();

    private final Activity baseContext;
    private MyWebView webView;
    private FeatureProxy featureProxy;
    private Bridge bridge;

    /**
     * Created features by name; empty after reload or recycle and null after destroy.
     */
    private Hashtable<String, Feature> features;

    public WebPage(Activity baseContext) {
        this.baseContext = baseContext;
    }

    public void init(Activity activity, MyWebView webView) {
        this.webView = webView;

        // The loading bar is a no-op here, and getParent returns the web view's parent for any
        // layout asked, or null when it is not a ViewGroup.
        this.featureProxy = new FeatureProxy(this, this.webView) {

            @Override
            public void enableLoadingBar(boolean enable) {
            }

            @Override
            public ViewGroup getParent(ParentLayout layout) {

                ViewParent parent = WebPage.this.webView.getParent();

                return (parent == null
                        || !(parent instanceof ViewGroup)) ? null : (ViewGroup) parent;
            }
        };

        this.features = new Hashtable<String, Feature>();
        this.bridge = new Bridge(this.featureProxy);

        // Scripts reach the bridge under this name.
        this.webView.addJavascriptInterface(this.bridge, "taltevoAndroidBridge");

        this.webView.init(this.featureProxy, activity);
    }

    public Bridge getBridge() {
        return this.bridge;
    }

    public void onResume() {
        this.webView.onResume();
        for (final Feature feature : features.values()) {
            feature.resume();
        }
    }

    /**
     * Features pause before the view, the reverse of the order in onResume.
     */
    public void onPause() {

        for (final Feature feature : features.values()) {
            feature.pause();
        }

        this.webView.onPause();
    }

    public void recycle() {

        RestRequestManager.cancelAll(webView);

        for (final Feature feature : features.values()) {
            feature.recycle();
        }

        features.clear();

        featureProxy.enableLoadingBar(false);
        webView.recycle();

    }

    public void reload() {

        for (final Feature feature : features.values()) {
            feature.recycle();
        }

        features.clear();

        webView.reloadPage();
    }

    /**
     * Afterwards the other methods would dereference null fields until init runs again.
     */
    public void destroy() {
        this.webView.destroy();

        this.webView = null;
        this.bridge = null;
        this.featureProxy = null;

        this.features.clear();
        this.features = null;
    }

    /**
     * Returns null for a null or unknown name or when construction throws; a failed construction
     * is not cached, so the next call tries again.
     */
    public Feature getFeature(String featureName) {
        if (featureName == null) {
            return null;
        }

        Feature feature = features.get(featureName);

        if (null == feature) {
            FeatureInfo featureInfo = FeatureConfig.getInfo(featureName);
            if (featureInfo == null) {
                return null;
            }
            try {
                feature = featureInfo.constructor.newInstance(this.featureProxy);
            } catch (Exception e) {
                e.printStackTrace();
                feature = null;
            }
            if (null != feature) {
                features.put(featureName, feature);
            }
        }
        return feature;
    }

    /**
     * argvTypes is a JSON object keyed by argument position, so argc 2 with {"0":"a","1":3} passes
     * ("a", 3). Missing keys become null. Any failure, including a reflective one, returns null.
     */
    public Object invokeDirect(String featureName, String method, int argc, String argvTypes) {
        Object result = null;

        Feature feature = getFeature(featureName);

        if (null == feature) {
            ELog.w(TAG, "invokeDirect, can't find " + featureName);
            return null;
        }

        // getInfo succeeded inside getFeature, so only the method lookup can fail here.
        Method mthob = FeatureConfig.getInfo(featureName).direct.get(method);

        if (mthob == null) {
            ELog.w(TAG, "invokeIndirect, can't find " + featureName + "." + method);
            return null;
        }

        Object[] argv = new Object[argc];
        try {

            if (argc > 0) {
                JSONObject json = new JSONObject(argvTypes);
                for (int i = 0; i < argc; i++) {
                    argv[i] = json.get(String.valueOf(i), null);
                }
            }

            result = mthob.invoke(feature, argv);

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public void invokeIndirect(String featureName, String method, JsContext jsContext) {

        Feature feature = getFeature(featureName);

        if (null == feature) {
            ELog.w(TAG, "invokeIndirect, can't find " + featureName);
            return;
        }

        Method mthod = FeatureConfig.getInfo(featureName).indirect.get(method);

        if (mthod == null) {
            ELog.w(TAG, "invokeIndirect, can't find " + featureName + "." + method);
            return;
        }

        try {
            mthod.invoke(feature, jsContext);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Delivers only if the android.common feature has already been created; this method does not
     * create it.
     */
    public void sendEvent(JSONObject json) {
        Feature feature = features.get("android.common");
        if (null != feature) {
            Common common = (Common) feature;
            common.onEvent(json);
        }
    }
}
