package com.taltevo.rest.techpark.expansion;

/**
 * Result of the apply entry request.
 */
public class ApplyEntryResponse {
    /**
     * Plain string; this class does not check that it is a URL.
     */
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
