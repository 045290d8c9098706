package com.taltevo.android.browser.wrscheme.impl;

import android.app.Activity;
import android.webkit.WebResourceResponse;

import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.wrscheme.IWebResourceSchemeStrategy;
import com.taltevo.android.browser.wrscheme.WebResourceSchemeStrategyBase;
import com.taltevo.android.utils.FileUtils;

import java.io.File;

/**
 * 拦截 zl://resourceid/ 协议
 */
public class ResourceWRScheme extends WebResourceSchemeStrategyBase implements IWebResourceSchemeStrategy {

    public ResourceWRScheme(Activity ctx, WebResourceResponse response, String url) {
        super(ctx, response, url);
    }

    @Override
    public WebResourceResponse webResourceIntercept() {
        String localPath = WebOfflineCache.fromLocalId(context, url);
        // Only a non-null path that names no file yields null; a null path is not caught here and
        // goes on to loadInputStream.
        if(localPath != null && !new File(localPath).exists()) return null;
        response = new WebResourceResponse(FileUtils.getMimeType(url), "UTF-8", WebOfflineCache.loadInputStream(localPath));
        return response;
    }

}
