/*
 * Describes one user of a flow case by id, display name and avatar string, all held through plain
 * accessors.
 */
package com.taltevo.rest.flow;

/**
 * Data of a flow case user.
 */
public class FlowCaseUserDTO {
    public String avatar;
    public String userName;
    /**
     * Boxed Long that stays null until set, so unboxing it to long before then throws
     * NullPointerException.
     */
    public Long userId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
