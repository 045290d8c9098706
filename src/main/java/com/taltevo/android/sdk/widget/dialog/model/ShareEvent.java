package com.taltevo.android.sdk.widget.dialog.model;

/**
 * Posted when a share came back from the other app: 0 shared, else cancelled or failed.
 */
public class ShareEvent {
    private final int status;

    public ShareEvent(int status) {
        this.status = status;
    }

    /**
     * 0 means shared; no other value is told apart here.
     */
    public int getStatus() {
        return status;
    }
}
