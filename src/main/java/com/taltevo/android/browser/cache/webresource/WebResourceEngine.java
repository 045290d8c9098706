package com.taltevo.android.browser.cache.webresource;

/**
 * The one resource cache of the app: made once with its runtime and config, it makes a session
 * for each page.
 */
public class WebResourceEngine {
    private static WebResourceEngine sInstance;

    private final WebResourceRuntime runtime;
    private final WebResourceConnectionConfig config;

    private WebResourceEngine(WebResourceRuntime runtime, WebResourceConnectionConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized WebResourceEngine createInstance(WebResourceRuntime runtime, WebResourceConnectionConfig config) {
        // Only the first call's runtime and config count. Later calls get the same engine back,
        // and their arguments are ignored.
        if (sInstance == null) {
            sInstance = new WebResourceEngine(runtime, config);
        }
        return sInstance;
    }

    /**
     * This is null until createInstance has run.
     */
    public static synchronized WebResourceEngine getInstance() {
        return sInstance;
    }

    public WebResourceConnectionConfig getConfig() {
        return config;
    }

    /**
     * The session uses the config passed here, not the engine's own.
     */
    public WebResourceSession createSession(WebResourceConnectionConfig config) {
        return new WebResourceSession(runtime, config);
    }
}
