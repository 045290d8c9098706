package com.taltevo.rest.techpark.punch;

/**
 * Result of the get user punch rule info url request.
 */
public class GetUserPunchRuleInfoUrlResponse {
    /**
     * Plain String that stays null until set; its format is not checked here.
     */
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
