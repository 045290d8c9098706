/*
 * One row of push target details: a user id, an identify token, the user's nick name, a status and
 * an update time, all plain strings except the id.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public class OnePunchPushTargetDetail {

    public Long userId;
    public String identifyToken;
    /**
     * Kept as a String rather than a time type, so its format is whatever the producer wrote, and
     * nothing here parses it.
     */
    public String updateTime;
    public String nickName;
    public String status;

    public OnePunchPushTargetDetail(){

    }

    public String getIdentifyToken() {
        return identifyToken;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setIdentifyToken(String identifyToken) {
        this.identifyToken = identifyToken;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
