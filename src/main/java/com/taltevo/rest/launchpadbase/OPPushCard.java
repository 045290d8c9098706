/*
 * Describes one oppush card as a router string plus an untyped list of properties; this class
 * leaves the element types of that list open.
 */
package com.taltevo.rest.launchpadbase;

import java.util.List;

/**
 * Oppush card.
 */
public class OPPushCard {
    public String router;
    public List<Object> properties;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public List<Object> getProperties() {
        return properties;
    }

    public void setProperties(List<Object> properties) {
        this.properties = properties;
    }
}
