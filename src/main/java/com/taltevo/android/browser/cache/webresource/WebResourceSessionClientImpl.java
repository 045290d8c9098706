/*
 * Serves a page's static resources from an on-disk cache and fills that cache in the background. A
 * WebResourceSession binds itself to this client. From then on, requestResource checks the url's
 * scheme and file ending against the session's config and looks under the runtime's cache folder
 * for a file named after the url's MD5. It either streams that file back or queues a fetch on the
 * session's single fetch thread. A fetch writes to a sibling ".part" file and renames it only
 * after writeToFile succeeded.
 */
package com.taltevo.android.browser.cache.webresource;

import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.taltevo.android.browser.utils.Utiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Answers a page's request for a static resource (by its file ending) from the cache; one not yet
 * cached is left to the WebView now and fetched into the cache for the next time.
 */
public class WebResourceSessionClientImpl {
    /**
     * Set by bind; until then requestResource answers null for every url.
     */
    private WebResourceSession session;

    void bind(WebResourceSession session) {
        this.session = session;
    }

    public WebResourceResponse requestResource(final String url) {
        // A null answer lets the WebView load the url itself. Only urls starting with "http" (so
        // https too) with a kept file ending get past here.
        if (session == null || url == null || !url.startsWith("http") || !cacheable(url)) {
            return null;
        }
        // The file name is the 32-hex-digit MD5 of the whole url, so the same path with different
        // query strings gets separate entries.
        final File file = new File(session.runtime.getCacheDir(), key(url));
        if (file.isFile()) {
            try {
                return new WebResourceResponse(mimeType(url), "UTF-8", new FileInputStream(file));
            } catch (IOException e) {
                return null;
            }
        }
        // The miss is still loaded by the WebView now; the queued fetch only fills the cache for a
        // later request. Each miss queues its own fetch.
        session.fetchLater(() -> fetch(url, file));
        return null;
    }

    private boolean cacheable(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        for (String ending : session.config.cachedEndings) {
            // The path is lowercased, so "/img/LOGO.PNG" matches ".png". The query string is not
            // part of the path, so "/app.js?v=2" still matches ".js".
            if (path.toLowerCase().endsWith(ending)) {
                return true;
            }
        }
        return false;
    }

    private void fetch(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(session.config.timeoutMillis);
            connection.setReadTimeout(session.config.timeoutMillis);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Written beside the target first, because requestResource serves any file already
                // at the target name and must not see a partial body.
                File part = new File(file.getPath() + ".part");
                try (InputStream in = connection.getInputStream()) {
                    if (Utiles.writeToFile(part, in)) {
                        part.renameTo(file);
                    }
                }
            }
        } catch (IOException e) {
            // left to the WebView again next time
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String mimeType(String url) {
        // The ending is taken from the url, e.g. "png" for ".../logo.png?v=1", which maps to
        // "image/png"; an unknown ending falls back to octet-stream.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        return type == null ? "application/octet-stream" : type;
    }

    private static String key(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Used only when MD5 is unavailable: the url's Java hash written in decimal, which can
            // be negative.
            return String.valueOf(url.hashCode());
        }
    }
}
