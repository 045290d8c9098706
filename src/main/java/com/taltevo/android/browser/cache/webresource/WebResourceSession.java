package com.taltevo.android.browser.cache.webresource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The resource cache of one page: its client answers the page's requests from the cache and
 * fetches what isn't there yet for the next time, one fetch after another.
 */
public class WebResourceSession {
    final WebResourceRuntime runtime;
    final WebResourceConnectionConfig config;
    /**
     * A single thread, so fetches run one after another in the order they were asked for.
     */
    private ExecutorService fetcher = Executors.newSingleThreadExecutor();
    private WebResourceSessionClientImpl client;

    WebResourceSession(WebResourceRuntime runtime, WebResourceConnectionConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public void bindSessionClient(WebResourceSessionClientImpl client) {
        this.client = client;
        client.bind(this);
    }

    public WebResourceSessionClientImpl getSessionClient() {
        return client;
    }

    synchronized void fetchLater(Runnable fetch) {
        // After destroy, the fetcher is null and new fetches are dropped.
        if (fetcher != null) {
            fetcher.execute(fetch);
        }
    }

    /**
     * Drops the fetches not started yet.
     */
    public synchronized void clearRequest() {
        if (fetcher != null) {
            // shutdownNow also interrupts the running fetch. The fresh executor takes the fetches
            // asked for later.
            fetcher.shutdownNow();
            fetcher = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized void destroy() {
        if (fetcher != null) {
            fetcher.shutdownNow();
            fetcher = null;
        }
    }
}
