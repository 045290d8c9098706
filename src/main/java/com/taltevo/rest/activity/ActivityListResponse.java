/*
 * Mutable result bean pairing one activity with a page of member entries, the anchor for the next
 * page and a creator flag; each getter returns the stored reference, so callers share the same
 * list object.
 */
package com.taltevo.rest.activity;

import java.util.List;

/**
 * Result of the activity list request.
 */
public class ActivityListResponse {
    public ActivityDTO activity;
    /**
     * Boxed Long rather than long, so it can stay null when unset.
     */
    public Long nextAnchor;
    public Integer creatorFlag;
    public List<ActivityMemberDTO> roster;

    public ActivityDTO getActivity() {
        return activity;
    }

    public void setActivity(ActivityDTO activity) {
        this.activity = activity;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    public Integer getCreatorFlag() {
        return creatorFlag;
    }

    public void setCreatorFlag(Integer creatorFlag) {
        this.creatorFlag = creatorFlag;
    }

    public List<ActivityMemberDTO> getRoster() {
        return roster;
    }

    public void setRoster(List<ActivityMemberDTO> roster) {
        this.roster = roster;
    }
}
