package com.taltevo.android.browser.oauth;

/**
 * A way of handling a page's oauth link: true when it took the link over.
 */
public interface IOauthStrategy {
    /**
     * When this returns false, the link is not taken over by this strategy.
     */
    boolean oauthStrategy();
}
