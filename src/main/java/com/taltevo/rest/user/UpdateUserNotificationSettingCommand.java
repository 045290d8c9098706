package com.taltevo.rest.user;

public class UpdateUserNotificationSettingCommand {
    public String muteFlag;
    public Long targetId;
    public String targetType;

    public String getMuteFlag() {
        return muteFlag;
    }

    public void setMuteFlag(String muteFlag) {
        this.muteFlag = muteFlag;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
