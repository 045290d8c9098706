/*
 * Pairs a bulletin title with a router string. Both are plain strings, set and read without
 * checks, so either may be null.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Bulletins card.
 */
public class BulletinsCard {
    public String title;
    public String router;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
