/*
 * Reads url, type, headers and data from the page's argument, opens an HTTP connection, writes the
 * body and reads back the answer. Success and failure are both returned to the same JsContext.
 * Success carries the status code and the answer as text, and failure carries status -1 with a
 * message. Every path that opened a connection disconnects it in the finally block.
 */
package com.taltevo.android.browser.ajax;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.support.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Makes a page's HTTP request from the app, out of the page's cross-origin limits: url, type
 * (GET by default), data (sent as the body of other methods) and headers. The page gets the
 * status code and the text of the answer, or an error when there was none. Runs on the caller's
 * (background) thread.
 */
public class AjaxUtil {
    /**
     * Milliseconds, used for the connect and the read separately, so a slow server can take up to
     * twice this.
     */
    private static final int TIMEOUT = 30000;

    public static void request(Feature feature, JsContext jsContext) {
        JSONObject arg = jsContext.getArg();
        String url = arg.getString("url", null);
        // A missing url is reported at once; nothing is opened.
        if (url == null) {
            jsContext.error(null, error("url is empty"), true);
            return;
        }
        // Upper-cased so "post" and "POST" both give POST; setRequestMethod rejects names it does
        // not know with an IOException, caught below.
        String method = arg.getString("type", "GET").toUpperCase();
        HttpURLConnection connection = null;
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            // Schemes such as file: or jar: open other URLConnection types, which have no method
            // or status code.
            if (!(urlConnection instanceof HttpURLConnection)) {
                jsContext.error(null, error("unsupported url: " + url), true);
                return;
            }
            connection = (HttpURLConnection) urlConnection;
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(method);
            JSONObject headers = arg.optJSONObject("headers");
            if (headers != null) {
                for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // A header whose value is not a string-readable entry is sent with an empty
                    // value.
                    connection.setRequestProperty(key, headers.getString(key, ""));
                }
            }
            String data = arg.getString("data", null);
            // A GET never writes a body even when data is given; the body is always sent as UTF-8
            // bytes.
            if (data != null && !"GET".equals(method)) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // For error codes the answer body is on the error stream, which can be null; then the
            // page gets an empty string with the code.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            JSONObject result = new JSONObject();
            result.put("code", code);
            result.put("data", in == null ? "" : read(in));
            jsContext.success(result, true);
        } catch (IOException e) {
            // Network failures, timeouts and bad urls all end here, with the exception's text as
            // the message.
            jsContext.error(null, error(e.toString()), true);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The error shape the page gets: status is always -1 here, so a page tells these failures from
     * HTTP errors, which arrive through success with their code.
     */
    private static JSONObject error(String message) {
        JSONObject error = new JSONObject();
        error.put("status", -1);
        error.put("message", message);
        return error;
    }

    private static String read(InputStream in) throws IOException {
        // Closes the given stream when done, so the caller must not read it again.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server names.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
