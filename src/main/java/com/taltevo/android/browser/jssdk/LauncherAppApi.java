/*
 * Opens an external URL from page JavaScript by firing an ACTION_VIEW intent. It answers the page
 * with success or fail and passes back the arguments it received.
 */
package com.taltevo.android.browser.jssdk;

import android.content.Intent;
import android.net.Uri;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;

public class LauncherAppApi extends ApiWrapper {
    private static final String TAG = "LauncherAppApi";

    public LauncherAppApi(FeatureProxy featureProxy) {
        super(featureProxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void launcher(JsContext jsContext) {
        JSONObject arg = jsContext.getArg();
        String externalUrl = arg.optString("externalUrl");
        if (!Utils.isNullString(externalUrl)) {
            Uri uri = Uri.parse(externalUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // resolveActivity returns null when no installed app can handle the URI, so the intent
            // is started only when it resolves. success is sent before startActivity runs.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                jsContext.success(arg);
                startActivity(intent);
            } else {
                jsContext.fail(arg);
            }
        }else {
            jsContext.fail(arg);
        }
    }
}
