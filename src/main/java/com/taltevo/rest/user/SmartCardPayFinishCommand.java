/*
 * Carries the inputs of a smart card pay finish request: a key string, a user id and a router URL.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the smart card pay finish request.
 */
public class SmartCardPayFinishCommand {
    /**
     * Plain string with no format check; SmartCardPayVerifyResponse also carries a field named
     * key.
     */
    public String key;
    public Long userId;
    public String routerUrl;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }
}
