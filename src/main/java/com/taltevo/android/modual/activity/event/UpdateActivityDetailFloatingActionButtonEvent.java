package com.taltevo.android.modual.activity.event;

/**
 * Asks the activity detail screen to show or hide its floating action button.
 */
public class UpdateActivityDetailFloatingActionButtonEvent {

    /**
     * True to show the button, false to hide it.
     */
    private boolean show;

    public UpdateActivityDetailFloatingActionButtonEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
