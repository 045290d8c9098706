/*
 * Opens a URL in the in-app browser through the router, passing the title as the display name.
 */
package com.taltevo.android.oa.base.utils;

import android.content.Context;

import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;

public class WebViewUtils {

    /**
     * 用内置浏览器打开网页，标题为title
     */
    public static void openWebViewActivity(Context context, String url, String title) {
        // Nothing is opened when Utils.isNullString reports the URL.
        if (!Utils.isNullString(url)) {
            Router.open(new Route.Builder(context)
                    .path("zl://browser/i")
                    .withParam("displayName", title)
                    .withParam("url", url)
                    .build());
        }
    }
}
