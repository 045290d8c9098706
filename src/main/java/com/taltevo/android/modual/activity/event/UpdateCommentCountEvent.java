package com.taltevo.android.modual.activity.event;

/**
 * Posted when the number of comments on an activity changed.
 */
public class UpdateCommentCountEvent {

    private int count;

    public UpdateCommentCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
