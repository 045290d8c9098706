package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

/**
 * A route to open: the context that opens it and its uri ("zl://host/path?k=v").
 */
public class Route {

    private final Context context;
    private final Uri uri;

    private Route(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** A route given whole, e.g. a scheme link "zl-999918://enterprise-bulletin/main?id=1". */
    public Route(Context context, String route) {
        // Parsed as given, with no normalizing. A route starting with "/" and having no scheme
        // keeps that slash in its path and finds no mapping.
        this(context, Uri.parse(route));
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Builder {
        private final Context context;
        /**
         * Starts empty, so a Builder whose path is never set builds an empty uri.
         */
        private Uri.Builder uriBuilder = new Uri.Builder();

        public Builder(Context context) {
            this.context = context;
        }

        /** The route without its query, e.g. "zl://browser/i". */
        public Builder path(String path) {
            // This replaces the builder, which drops any parameters added before; call path first.
            uriBuilder = Uri.parse(path).buildUpon();
            return this;
        }

        /** Adds a query parameter; the value goes as its text. */
        public Builder withParam(String key, Object value) {
            uriBuilder.appendQueryParameter(key, String.valueOf(value));
            return this;
        }

        public Route build() {
            return new Route(context, uriBuilder.build());
        }
    }
}
