/*
 * Lets page JavaScript open an in-app route. router reads a route string from the call's arguments
 * and passes it to Router.open with the current activity. Only failures are reported back, through
 * the callback's error and notFound methods.
 */
package com.taltevo.android.browser.jssdk;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterCallback;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

public class InternalApi extends ApiWrapper {

    public InternalApi(FeatureProxy featureProxy) {
        super(featureProxy);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void router(final JsContext jsContext){
        try {
            JSONObject arg = jsContext.getArg();
            // getString throws JSONException when route is absent. The catch below only prints the
            // exception, so the page gets no fail callback in that case.
            String route = arg.getString("route");
            Router.open(getActivity(), route, new RouterCallback() {
                // beforeOpen and afterOpen are empty, so a successful navigation sends nothing to
                // the page.
                @Override
                public void beforeOpen(Context context, Uri uri) {

                }

                @Override
                public void afterOpen(Context context, Uri uri) {

                }

                @Override
                public void error(Context context, Uri uri, Throwable e) {
                    jsContext.fail();
                }

                @Override
                public void notFound(Context context, Uri uri) {
                    jsContext.fail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
