package com.taltevo.android.sdk.widget.panel.base;

/**
 * Told by the KeyboardHeightProvider how high the soft keyboard is (0 when it's closed) and the
 * screen's orientation.
 */
public interface KeyboardHeightObserver {
    /**
     * A height of 0 means the keyboard closed, not a keyboard of zero size.
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
