/*
 * Turns one intercepted URL into a WebResourceResponse. Image URLs on a host ending in
 * content.example with a path under /image go straight to ImageWRScheme. Every other URL is
 * classified by WebResourceScheme.fromScheme, and the chosen strategy is built reflectively and
 * run through handle().
 */
package com.taltevo.android.browser.wrscheme;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import com.taltevo.android.browser.wrscheme.impl.ImageWRScheme;

import java.lang.reflect.Constructor;

/**
 * WebResourceScheme 的辅助类  用于管理拦截执行
 *
 */
public class WebResourceSchemeController {

    private static final String TAG = WebResourceSchemeController.class.getSimpleName();

    /**
     * defRes is returned unchanged when the strategy cannot be constructed; a strategy whose
     * handle() returns null makes this method return null.
     */
    public static WebResourceResponse handle(Activity ctx, WebResourceResponse defRes, String url) {
        WebResourceResponse response = defRes;
        Uri imageUri = Uri.parse(url);
        //TODO 解析逻辑过于复杂 应该使用 UriMatcher 来匹配
        if(imageUri != null && imageUri.getHost() != null && imageUri.getHost().endsWith("content.example")
                && imageUri.getEncodedPath() != null && imageUri.getEncodedPath().startsWith("/image")) {
            response = new ImageWRScheme(ctx, defRes, url).handle();
        } else {
            Class<? extends WebResourceSchemeStrategyBase> clazz = WebResourceScheme.fromScheme(url);
            WebResourceSchemeStrategyBase wrs = null;
            if(clazz != null) {
                try {
                    // Each strategy class needs a public constructor with exactly these parameter
                    // types, because getConstructor finds only public ones; any failure here
                    // leaves wrs null, so defRes is returned.
                    Constructor<?> c = clazz.getConstructor(Activity.class, WebResourceResponse.class, String.class);
                    wrs = (WebResourceSchemeStrategyBase)c.newInstance(ctx, defRes, url);
                } catch (Exception e) {
                    e.printStackTrace();
                    wrs = null;
                }
                if(wrs != null) {
                    response = wrs.handle();
                }
            }
        }
        return response;
    }

}
