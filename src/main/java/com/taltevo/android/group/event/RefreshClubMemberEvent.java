/*
 * Holds one club type set at construction and exposed only through a getter.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

public class RefreshClubMemberEvent {
    private ClubType type;

    public RefreshClubMemberEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}
