package com.taltevo.rest.user;

/**
 * Result of the smart card pay verify request.
 */
public class SmartCardPayVerifyResponse {
    /**
     * key stays null unless set, since no default is provided.
     */
    public String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
