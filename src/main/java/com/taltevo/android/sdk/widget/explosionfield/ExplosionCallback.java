package com.taltevo.android.sdk.widget.explosionfield;

/**
 * Told when a view's explosion has played out.
 */
public interface ExplosionCallback {
    /**
     * Called from the end action of explode's animation, on the main thread.
     */
    void onExplosionEnd();
}
