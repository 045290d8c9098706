package com.taltevo.android.browser.event;

/**
 * Posted when the user came back from granting what the bluetooth API asked for.
 */
public class PermissionCallbackEvent {
    /**
     * The code the request was made with, which tells its answer apart from others.
     */
    public final int requestCode;

    public PermissionCallbackEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
