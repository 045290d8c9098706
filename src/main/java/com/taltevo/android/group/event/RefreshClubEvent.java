/*
 * Carries a club type and a refresh-all flag. The one-argument constructor sets the flag to true,
 * so only the two-argument form can set it to false.
 */
package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

public class RefreshClubEvent {
    private ClubType type;
    private boolean isRefreshAllFragment;

    public RefreshClubEvent(ClubType type) {
        this.type = type;
        isRefreshAllFragment = true;
    }

    public RefreshClubEvent(ClubType type, boolean isRefreshAllFragment) {
        this.type = type;
        this.isRefreshAllFragment = isRefreshAllFragment;
    }

    public ClubType getType() {
        return type;
    }

    public boolean isRefreshAllFragment() {
        return isRefreshAllFragment;
    }
}
