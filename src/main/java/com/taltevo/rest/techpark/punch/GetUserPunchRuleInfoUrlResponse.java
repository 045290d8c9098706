package com.taltevo.rest.techpark.punch;

public class GetUserPunchRuleInfoUrlResponse {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
