/*
 * Notification channels and kinds, each keyed by a string code equal to the constant's name.
 */
package com.taltevo.rest.asset;

public enum AssetNotifyType {
    APP("APP"),
    MSG("MSG"),
    EMAIL("EMAIL"),
    PAID_NOTICE("PAID_NOTICE"),
    REMARK("REMARK");

    AssetNotifyType(String code) {
        this.code = code;
    }

    public String code;

    /**
     * Uses an exact, case-sensitive match over all five codes. An unknown or null code returns
     * null.
     */
    public static AssetNotifyType fromCode(String code) {
        for (AssetNotifyType notifyType : values()) {
            if (notifyType.getCode().equals(code)) {
                return notifyType;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
