/*
 * Selects public groups by a user id and a club type code; both fields are nullable and left null
 * until set.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the list public group request.
 */
public class ListPublicGroupCommand {
    public Long userId;
    /**
     * Club type is a raw Byte code; ListUserGroupPostCommand carries the same field.
     */
    public Byte clubType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }
}
