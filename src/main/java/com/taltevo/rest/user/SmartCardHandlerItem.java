/*
 * Pairs a router URL with a title, both free strings with accessors.
 */
package com.taltevo.rest.user;

public class SmartCardHandlerItem {
    public String routerUrl;
    public String title;

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
