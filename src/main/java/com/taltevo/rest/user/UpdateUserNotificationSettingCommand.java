/*
 * Request parameters for the notification setting update, naming a target by the pair targetId and
 * targetType and carrying a Byte muteFlag.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the update user notification setting request.
 */
public class UpdateUserNotificationSettingCommand {
    /**
     * Same Byte type as the UserMuteNotificationFlag codes 0 and 1, though any byte value can be
     * stored here.
     */
    public Byte muteFlag;
    public Long targetId;
    public String targetType;

    public Byte getMuteFlag() {
        return muteFlag;
    }

    public void setMuteFlag(Byte muteFlag) {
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
