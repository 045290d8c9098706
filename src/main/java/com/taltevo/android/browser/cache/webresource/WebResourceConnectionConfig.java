package com.taltevo.android.browser.cache.webresource;

/**
 * How the resource cache fetches: the timeout of a fetch and the file endings of the resources
 * that it keeps (scripts, styles, pictures, fonts).
 */
public class WebResourceConnectionConfig {
    /**
     * 15 s, used for both connecting and reading a fetch.
     */
    int timeoutMillis = 15000;
    /**
     * These are matched against the lower-cased url path, so the endings must be lower case.
     */
    String[] cachedEndings = {".js", ".css", ".png", ".jpg", ".jpeg", ".gif", ".webp", ".svg", ".woff", ".woff2", ".ttf"};

    public static class Builder {
        private final WebResourceConnectionConfig config = new WebResourceConnectionConfig();

        public Builder setTimeoutMillis(int timeoutMillis) {
            config.timeoutMillis = timeoutMillis;
            return this;
        }

        public WebResourceConnectionConfig build() {
            return config;
        }
    }
}
