/*
 * Intercept strategy that answers a web resource request with an empty text/html body in UTF-8, so
 * the web view receives a blank page in place of the original response given to the constructor.
 */
package com.taltevo.android.browser.wrscheme.impl;

import android.app.Activity;
import android.webkit.WebResourceResponse;

import com.taltevo.android.browser.wrscheme.IWebResourceSchemeStrategy;
import com.taltevo.android.browser.wrscheme.WebResourceSchemeStrategyBase;

import java.io.ByteArrayInputStream;

public class AppSchemeRedirectWRScheme extends WebResourceSchemeStrategyBase implements IWebResourceSchemeStrategy {

    public AppSchemeRedirectWRScheme(Activity activity, WebResourceResponse originResponse, String url) {
        super(activity, originResponse, url);
    }

    @Override
    public WebResourceResponse webResourceIntercept() {
        return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream("".getBytes()));
    }
}
