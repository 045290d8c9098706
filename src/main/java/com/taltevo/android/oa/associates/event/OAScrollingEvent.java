/*
 * A simple event that carries one boolean saying whether scrolling is in progress. The value is
 * set by the constructor and can be changed later through setScrolling.
 */
package com.taltevo.android.oa.associates.event;

public class OAScrollingEvent{

    private boolean isScrolling;

    public OAScrollingEvent(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }
}
