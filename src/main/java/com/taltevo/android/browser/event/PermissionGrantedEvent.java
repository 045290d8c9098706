package com.taltevo.android.browser.event;

/**
 * Posted by the browser screen when the permission asked for with a PermissionEvent was granted.
 */
public class PermissionGrantedEvent {
    /**
     * The same code as the PermissionEvent, so each API can pick out its own grant.
     */
    public final int requestCode;

    public PermissionGrantedEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
