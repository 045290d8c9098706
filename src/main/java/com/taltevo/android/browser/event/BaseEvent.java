package com.taltevo.android.browser.event;

import com.taltevo.android.support.json.JSONObject;

/**
 * An event that pages send one another (a name and its data); the last one of each name is kept
 * as that event's state, which a page can ask for.
 */
public class BaseEvent {
    private final JSONObject json;

    public BaseEvent(JSONObject json) {
        this.json = json;
    }

    /**
     * This returns the object it was made with, not a copy, so changing it changes the kept state.
     */
    public JSONObject createJson() {
        return json;
    }
}
