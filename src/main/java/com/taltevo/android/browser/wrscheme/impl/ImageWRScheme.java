/*
 * Serves web images from the image loader's caches. It checks memory first and re-encodes a hit as
 * PNG, then returns raw bytes from disk, and returns null when neither holds the URL. Each call
 * also asks RequestManager to cache the URL on the UI thread.
 */
package com.taltevo.android.browser.wrscheme.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;

import com.taltevo.android.browser.wrscheme.IWebResourceSchemeStrategy;
import com.taltevo.android.browser.wrscheme.WebResourceSchemeStrategyBase;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 优化 Web Image
 * 拦截图片请求  优先从内存缓存、其次从磁盘缓存返回图片数据  内存缓存的图片以 PNG 格式返回
 */
public class ImageWRScheme extends WebResourceSchemeStrategyBase implements IWebResourceSchemeStrategy {

    private static final String TAG = ImageWRScheme.class.getSimpleName();

    public ImageWRScheme(Activity ctx, WebResourceResponse response, String url) {
        super(ctx, response, url);
    }

    @Override
    public WebResourceResponse webResourceIntercept() {
        ELog.e(TAG, "Web-Image-Cache !-------------------------");
        // runOnUiThread runs the caching call at once if this is already the UI thread and
        // otherwise posts it, so the cache lookups below may run before it finishes.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RequestManager.cache(url);
            }
        });
        Bitmap bitmap = RequestManager.fromCache(url);


        if (bitmap == null) {
            ELog.d(TAG, "--------------- x 内存 缓存未命中");
            byte[] imageByte = RequestManager.fromDiskCache(url);
            if(imageByte != null) {
                ELog.d(TAG, "################# √ 磁盘缓存命中");
                response = new WebResourceResponse(FileUtils.getMimeType(url), "UTF-8", new ByteArrayInputStream(imageByte));
            } else {
                ELog.d(TAG, "--------------- x 磁盘 缓存未命中");
                // The controller passes this null on as its result instead of the default
                // response.
                return null;
            }
        } else {
            ELog.d(TAG, "################ √ 内存 缓存命中 url = " + url);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 is ignored; the MIME type below still
            // comes from the URL, not from this encoding.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, os);
            byte[] bytes = os.toByteArray();
            InputStream is = new ByteArrayInputStream(bytes);
            response = new WebResourceResponse(FileUtils.getMimeType(url), "UTF-8", is);
        }
        return response;
    }

}
