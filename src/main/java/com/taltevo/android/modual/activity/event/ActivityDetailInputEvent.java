package com.taltevo.android.modual.activity.event;

/**
 * Asks the fragment whose container id matches to open its comment input.
 */
public class ActivityDetailInputEvent {

    /**
     * Container view id of the fragment meant to open its input; others ignore it.
     */
    private int id;

    public ActivityDetailInputEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
