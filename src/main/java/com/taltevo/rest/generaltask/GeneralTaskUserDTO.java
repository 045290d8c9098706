/*
 * Identifies a user on a general task by a user id and a separate detail id, with a display name
 * and a quit flag.
 */
package com.taltevo.rest.generaltask;

/**
 * Data of a general task user.
 */
public class GeneralTaskUserDTO {
    public Long userId;
    public Long detailId;
    public String userName;
    /**
     * Boxed Byte, so it stays null when unset, and unboxing it then throws NullPointerException.
     */
    public Byte quitFlag;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Byte getQuitFlag() {
        return quitFlag;
    }

    public void setQuitFlag(Byte quitFlag) {
        this.quitFlag = quitFlag;
    }
}
