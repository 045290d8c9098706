/*
 * Holds an index config application entry, which here is only a router string.
 */
package com.taltevo.rest.launchpadbase.indexconfigjson;

/**
 * Application.
 */
public class Application {
    public String router;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
