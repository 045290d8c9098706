package com.taltevo.rest.user;

public class SmartCardHandlerItem {
    public String routerUrl;

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }
}
