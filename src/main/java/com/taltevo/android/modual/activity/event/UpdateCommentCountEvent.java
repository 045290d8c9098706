package com.taltevo.android.modual.activity.event;

/**
 * Posted when the number of comments on an activity changed.
 */
public class UpdateCommentCountEvent {

    /**
     * The comment count for subscribers, set once in the constructor with no setter.
     */
    private long count;

    public UpdateCommentCountEvent(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
