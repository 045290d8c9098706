/*
 * Holds the Activity, URL and default response shared by every strategy and routes handle() to
 * webResourceIntercept(), which subclasses override; the default implementation returns the
 * response passed to the constructor.
 */
package com.taltevo.android.browser.wrscheme;

import android.app.Activity;
import android.webkit.WebResourceResponse;

public abstract class WebResourceSchemeStrategyBase implements IWebResourceSchemeStrategy {

    protected WebResourceResponse response = null;

    protected Activity context;

    protected String url;

    public WebResourceSchemeStrategyBase(Activity ctx, WebResourceResponse response, String url) {
        this.context = ctx;
        this.url = url;
        this.response = response;
    }

    protected final WebResourceResponse handle() {
        return webResourceIntercept();
    }

    @Override
    public WebResourceResponse webResourceIntercept() {
        return response;
    }



}
