/*
 * Wraps a single url string for a business detail action, with no validation.
 */
package com.taltevo.rest.common;

/**
 * Biz detail action data.
 */
public class BizDetailActionData {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
