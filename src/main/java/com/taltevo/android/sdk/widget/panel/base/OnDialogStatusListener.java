package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told when a panel dialog shows and when it goes away.
 */
public interface OnDialogStatusListener {
    /**
     * onShow and onDismiss bracket each showing of the panel dialog.
     */
    void onShow();

    void onDismiss();
}
