package com.taltevo.rest.techpark.punch;

/**
 * Result of the get adjust rule url request.
 */
public class GetAdjustRuleUrlResponse {
    /**
     * Plain String; no URL format is checked here.
     */
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
