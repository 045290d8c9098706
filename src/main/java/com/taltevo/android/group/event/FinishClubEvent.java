/*
 * Holds a single club type fixed at construction and exposed only through a getter.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

public class FinishClubEvent {
    private ClubType type;

    public FinishClubEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
