package com.taltevo.rest.user;

public class SmartCardPayVerifyResponse {
    public String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
