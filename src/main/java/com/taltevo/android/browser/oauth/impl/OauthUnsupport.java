/*
 * Adds no behaviour of its own: oauthStrategy simply defers to the base class, which alone decides
 * what happens for this kind of link.
 */
package com.taltevo.android.browser.oauth.impl;

import android.app.Activity;
import android.webkit.WebView;

import com.taltevo.android.browser.oauth.IOauthStrategy;
import com.taltevo.android.browser.oauth.OauthStrategyBase;

public class OauthUnsupport extends OauthStrategyBase implements IOauthStrategy {

    public OauthUnsupport(Activity context, WebView webView, String url) {
        super(context, webView, url);
    }

    @Override
    public boolean oauthStrategy() {
        return super.oauthStrategy();
    }
}
