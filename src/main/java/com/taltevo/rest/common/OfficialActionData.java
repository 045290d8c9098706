/*
 * Wraps one url string for an official action; the value is stored unchecked.
 */
package com.taltevo.rest.common;

/**
 * Official action data.
 */
public class OfficialActionData {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
