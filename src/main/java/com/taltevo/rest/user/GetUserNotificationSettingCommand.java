/*
 * Identifies the target whose notification setting is asked for by id and string type; both are
 * public and boxed, so either may be null.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the get user notification setting request.
 */
public class GetUserNotificationSettingCommand {
    public Long targetId;
    public String targetType;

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
