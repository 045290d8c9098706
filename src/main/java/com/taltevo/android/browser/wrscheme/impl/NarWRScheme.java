/*
 * Serves nar requests from the app's web file directory. fromUrl strips the leading /nar/ from the
 * URL's encoded path and appends the rest to FileManager.getWebFileDir. It rejects results that
 * resolve outside that directory. webResourceIntercept then streams the file, or returns null when
 * there is no path or no file.
 */
package com.taltevo.android.browser.wrscheme.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.wrscheme.IWebResourceSchemeStrategy;
import com.taltevo.android.browser.wrscheme.WebResourceSchemeStrategyBase;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * 拦截 zl://nar 方案
 */
public class NarWRScheme extends WebResourceSchemeStrategyBase implements IWebResourceSchemeStrategy {

    private static final String TAG = NarWRScheme.class.getSimpleName();

    public NarWRScheme(Activity ctx, WebResourceResponse response, String url) {
        super(ctx, response, url);
    }

    @Override
    public WebResourceResponse webResourceIntercept() {
        String filePath = fromUrl(context, url);
        if (filePath == null || !new File(filePath).exists()) {
            ELog.d(TAG, "No-Nar-Cache: " + url);
            return null;
        }
        response = new WebResourceResponse(FileUtils.getMimeType(url), "utf-8", WebOfflineCache.loadInputStream(filePath));
        return response;
    }

    /**
     * 解析路径并重定向
     *
     * @return 本地文件路径
     */
    private String fromUrl(Context context, String url) {
        if (Utils.isNullString(url)) return null;
        Uri uri = Uri.parse(url);
        String baseDir = FileManager.getWebFileDir(context) + File.separator;
        StringBuilder sb = new StringBuilder();
        sb.append(baseDir);
        //去掉 /nar/ 子目录
        sb.append(uri.getEncodedPath().substring("/nar/".length()));
        ELog.v(TAG, "url = " + url + ", redirect to -> " + sb.toString());
        // A path such as /nar/../x leaves ../x, which resolves to the parent of the base directory
        // after canonicalisation and is refused.
        if (!isInsideDir(new File(baseDir), new File(sb.toString()))) return null;
        return sb.toString();
    }

    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator is appended so that a sibling directory whose name merely starts with
            // the base name does not count as inside it.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return path.equals(basePath) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
