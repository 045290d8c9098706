/*
 * Holds a single club type, given at construction and read back through getType.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

public class UpdateLoadingStateEvent {
    private ClubType type;

    public UpdateLoadingStateEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
