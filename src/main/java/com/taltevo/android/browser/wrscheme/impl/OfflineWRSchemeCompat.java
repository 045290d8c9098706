/*
 * Serves JS and CSS files downloaded to a fixed folder on external storage, for URLs that carry
 * the injection token. The text after the token becomes a path relative to that folder. The path
 * must stay inside the folder after canonicalisation and the file must exist; otherwise null is
 * returned, and the controller then yields null.
 */
package com.taltevo.android.browser.wrscheme.impl;

import android.app.Activity;
import android.os.Environment;
import android.webkit.WebResourceResponse;

import com.taltevo.android.browser.wrscheme.IWebResourceSchemeStrategy;
import com.taltevo.android.browser.wrscheme.WebResourceSchemeStrategyBase;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 离线更新 js css 兼容方案
 *
 */
public class OfflineWRSchemeCompat extends WebResourceSchemeStrategyBase implements IWebResourceSchemeStrategy {

    /**
     * 请求中的 TOKEN 匹配该 TOKEN 表示请求需拦截返回本地文件流
     */
    private static final String INJECTION_TOKEN = "**taltevo_injection**";

    private static final String TAG = OfflineWRSchemeCompat.class.getSimpleName();

    public OfflineWRSchemeCompat(Activity ctx, WebResourceResponse response, String url) {
        super(ctx, response, url);
    }

    @Override
    public WebResourceResponse webResourceIntercept() {
        // Everything after the first occurrence of the token becomes the relative file path. For
        // example, "x**taltevo_injection**js/a.js" gives "js/a.js". If the token is absent,
        // indexOf returns -1 and the path starts 22 characters into the URL.
        String assetsPath = url.substring(url.indexOf(INJECTION_TOKEN) + INJECTION_TOKEN.length(), url.length());
        // Null here means the path escaped the base folder, for example a suffix of ../x.
        String filePath = getJsFilePath(assetsPath);
        if (filePath == null || !new File(filePath).exists()) return null;
        response = new WebResourceResponse(FileUtils.getMimeType(assetsPath), "utf-8", loadJsInputStream(url, filePath));
        return response;
    }

    /**
     * Opens the file only when it is a regular file. It logs and returns null when the path is
     * empty, missing or a directory, or when opening throws FileNotFoundException. The stream is
     * handed to the WebResourceResponse without being closed here.
     */
    private InputStream loadJsInputStream(String url, String filePath) {
        InputStream inputStream = null;
        try {
            if (!Utils.isNullString(filePath)) {
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    inputStream = new FileInputStream(file);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (inputStream == null) {
            ELog.e(TAG, "loadJsInputStream null");
        }
        return inputStream;
    }

    /**
     * 下载的 文件列表的位置在此
     */
    private String getJsFilePath(String assetsPath) {
        // The trailing slash lets assetsPath be appended directly, so js/a.js becomes <external
        // root>/taltevo/Android_FcvcPark/js/a.js.
        String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taltevo/Android_FcvcPark/";
        String filePath = baseDir + assetsPath;
        if (!isInsideDir(new File(baseDir), new File(filePath))) return null;
        return filePath;
    }

    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // Comparing against basePath plus a separator keeps a sibling folder with the same
            // leading characters from counting as inside; an IOException during canonicalisation
            // counts as outside.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return path.equals(basePath) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
