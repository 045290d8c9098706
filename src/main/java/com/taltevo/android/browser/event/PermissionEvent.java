package com.taltevo.android.browser.event;

/**
 * Asks the browser screen for a runtime permission on behalf of a page's API: 1 location,
 * 2 storage, 4 camera.
 */
public class PermissionEvent {
    /**
     * WebViewActivity handles only 1, 2 and 4; any other code is ignored.
     */
    public final int requestCode;

    public PermissionEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
