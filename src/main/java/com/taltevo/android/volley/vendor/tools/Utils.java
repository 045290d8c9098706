/*
 * Builds cache keys from URLs by dropping chosen query parameters.
 */
package com.taltevo.android.volley.vendor.tools;

import android.net.Uri;

import java.util.List;

public class Utils {

    /**
     * 去掉url中不参与缓存的参数，得到缓存的键
     */
    public static String ignoreCacheUrlParams(String url, List<String> ignoreParams) {
        // Without a query or any names to drop, the URL comes back unchanged.
        if (url == null || ignoreParams == null || ignoreParams.isEmpty() || url.indexOf('?') < 0) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            // Kept names keep every repeated value: a?page=2&q=x with [page] gives a?q=x.
            if (!ignoreParams.contains(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }
}
