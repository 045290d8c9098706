/*
 * Holds a single url string for a router action, stored unchecked.
 */
package com.taltevo.rest.common;

/**
 * Router action data.
 */
public class RouterActionData {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
