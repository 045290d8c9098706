/*
 * Fallback strategy for URLs that no other scheme claims; it returns the default response the
 * controller passed in, so the controller's result is defRes unchanged.
 */
package com.taltevo.android.browser.wrscheme.impl;

import android.app.Activity;
import android.webkit.WebResourceResponse;

import com.taltevo.android.browser.wrscheme.IWebResourceSchemeStrategy;
import com.taltevo.android.browser.wrscheme.WebResourceSchemeStrategyBase;

public class UnsupportWRScheme extends WebResourceSchemeStrategyBase implements IWebResourceSchemeStrategy {

    public UnsupportWRScheme(Activity ctx, WebResourceResponse response, String url) {
        super(ctx, response, url);
    }

    @Override
    public WebResourceResponse webResourceIntercept() {
        return super.webResourceIntercept();
    }

}
