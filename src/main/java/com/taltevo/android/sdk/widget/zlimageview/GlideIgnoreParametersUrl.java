package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;

import java.util.List;

/**
 * A Glide url whose cache key leaves out query parameters, so that the same image under a new
 * token or timestamp is read from the cache. Without a list of names every parameter is left out.
 */
public class GlideIgnoreParametersUrl extends GlideUrl {

    private final String mUrl;
    private final List<String> mIgnoreParameters;

    public GlideIgnoreParametersUrl(Context context, String url) {
        this((List<String>) null, url);
    }

    public GlideIgnoreParametersUrl(List<String> ignoreParameters, String url) {
        // The full url is still what Glide loads; only the cache key differs.
        super(url);
        mUrl = url;
        mIgnoreParameters = ignoreParameters;
    }

    @Override
    public String getCacheKey() {
        Uri uri = Uri.parse(mUrl);
        if (uri.getQuery() == null) {
            // Without a query, the key is the url exactly as given.
            return mUrl;
        }
        // e.g. "http://a/b.png?token=1&w=9" keeps "http://a/b.png?w=9" when only "token" is ignored.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        if (mIgnoreParameters != null) {
            for (String name : uri.getQueryParameterNames()) {
                if (mIgnoreParameters.contains(name)) {
                    continue;
                }
                for (String value : uri.getQueryParameters(name)) {
                    // A repeated name keeps all of its values, in their original order.
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }
}
