/*
 * Answers every request routed here with an empty text/html body, so the page gets a successful
 * blank response instead of the requested content.
 */
package com.taltevo.android.browser.wrscheme.impl;

import android.app.Activity;
import android.webkit.WebResourceResponse;

import com.taltevo.android.browser.wrscheme.IWebResourceSchemeStrategy;
import com.taltevo.android.browser.wrscheme.WebResourceSchemeStrategyBase;

import java.io.ByteArrayInputStream;

/**
 * 拦截百度地图请求
 * 
 *
 */
public class BaiduMapWRScheme extends WebResourceSchemeStrategyBase implements IWebResourceSchemeStrategy {

    public BaiduMapWRScheme(Activity ctx, WebResourceResponse response, String url) {
        super(ctx, response, url);
    }

    @Override
    public WebResourceResponse webResourceIntercept() {
        // The default response from the constructor is ignored; a new stream is built on each call
        // because a stream can be read only once.
        WebResourceResponse response = new WebResourceResponse("text/html", "utf-8",
                new ByteArrayInputStream("".getBytes()));
        return response;
    }

}
