/*
 * Holds one club type fixed at construction, with no other state and no setters.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

public class FinishMemberEvent {
    private ClubType type;

    public FinishMemberEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
