package com.taltevo.rest.user;

/**
 * Data of an user notification setting.
 */
public class UserNotificationSettingDTO {
    /**
     * Boxed, so null when unset; see UserMuteNotificationFlag for codes 0 and 1.
     */
    public Byte muteFlag;

    public Byte getMuteFlag() {
        return muteFlag;
    }

    public void setMuteFlag(Byte muteFlag) {
        this.muteFlag = muteFlag;
    }
}
