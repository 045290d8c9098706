package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;

/**
 * The feature "android.api.basic": its page module holds only what every API has, the handling
 * of the page's pending callbacks (ApiWrapper).
 */
public class BasicApi extends ApiWrapper {
    /**
     * All of its behaviour comes from ApiWrapper, made with this page's proxy.
     */
    public BasicApi(FeatureProxy proxy) {
        super(proxy);
    }
}
