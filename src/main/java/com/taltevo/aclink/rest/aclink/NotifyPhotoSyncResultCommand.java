/*
 * Carries the outcome of one photo sync. serverId, userId, photoId and code are marked @NotNull
 * for Bean Validation, while message, timeOutFlag, serverType and optTime are optional. Fields are
 * public with mirrored accessors, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class NotifyPhotoSyncResultCommand {

    @NotNull
    public Long serverId ;

    @NotNull
    public Long userId;

    @NotNull
    public Long photoId;

    /**
     * code is a Byte, and this class defines no allowed set of values for it.
     */
    @NotNull
    public Byte code;

    public String message;

    /**
     * timeOutFlag is a Byte rather than a Boolean, so it can hold more than two non-null values.
     */
    public Byte timeOutFlag;

    /**
     * serverType is a free String, unlike the Byte type codes used in the other commands here.
     */
    public String serverType;

    public Long optTime;

    public Byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Long getOptTime() {
        return optTime;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public Long getServerId() {
        return serverId;
    }

    public String getServerType() {
        return serverType;
    }

    public Byte getTimeOutFlag() {
        return timeOutFlag;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOptTime(Long optTime) {
        this.optTime = optTime;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setTimeOutFlag(Byte timeOutFlag) {
        this.timeOutFlag = timeOutFlag;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
