/*
 * Common base for OAuth strategies: it stores the activity, the WebView and the parsed URL, and
 * handle runs oauthStrategy, which subclasses override. The default result false lets the WebView
 * load the URL itself.
 */
package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

public abstract class OauthStrategyBase implements IOauthStrategy {
    protected final Activity context;
    protected final WebView webView;
    protected final Uri uri;

    public OauthStrategyBase(Activity context, WebView webView, String url) {
        this.context = context;
        this.webView = webView;
        uri = Uri.parse(url);
    }

    /**
     * Final, so every strategy is entered through the same method that OauthController calls.
     */
    public final boolean handle() {
        return oauthStrategy();
    }

    @Override
    public boolean oauthStrategy() {
        // 默认不拦截
        return false;
    }
}
