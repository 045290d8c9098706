/*
 * Carries a club type together with whether that type's content is empty. The type can be replaced
 * after construction, but the emptiness flag cannot.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

public class ClubLaunchpadShowEvent {
    private ClubType type;
    private boolean isEmpty;

    public ClubLaunchpadShowEvent(ClubType type, boolean isEmpty) {
        this.type = type;
        this.isEmpty = isEmpty;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public ClubType getType() {
        return type;
    }

    public void setType(ClubType type) {
        this.type = type;
    }
}
