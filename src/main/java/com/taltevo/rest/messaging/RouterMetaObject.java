/*
 * Holds a URL and a router string side by side as public mutable fields, with neither derived from
 * the other.
 */
package com.taltevo.rest.messaging;

/**
 * Router meta object.
 */
public class RouterMetaObject {
    public String url;
    public String router;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
