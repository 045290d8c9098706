package com.taltevo.android.browser.wrscheme;

import android.webkit.WebResourceResponse;

/**
 * A way of answering a page's request for a resource of one scheme: the response to give the
 * page, or null to let the WebView load it.
 */
public interface IWebResourceSchemeStrategy {
    /**
     * Takes no arguments, so a strategy must be given its request when it is made.
     */
    WebResourceResponse webResourceIntercept();
}
