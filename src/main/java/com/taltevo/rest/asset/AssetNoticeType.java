/*
 * Notice channels, each with a string code and a bit position that getBitValue turns into a
 * single-bit flag.
 */
package com.taltevo.rest.asset;

public enum AssetNoticeType {
    APP("APP", 0), MSG("MSG", 1);

    public String code;
    public int bitPos;

    AssetNoticeType(String code, int bitPos) {
        this.code = code;
        this.bitPos = bitPos;
    }

    /**
     * The match is case-sensitive, so "app" or null returns null.
     */
    public static AssetNoticeType fromCode(String code) {
        for (AssetNoticeType statusType : values()) {
            if (statusType.code.equals(code)) {
                return statusType;
            }
        }
        return null;
    }

    /**
     * Shifts 1 left by the position: APP at 0 gives 1 and MSG at 1 gives 2, so the two flags never
     * share a bit.
     */
    public int getBitValue() {
        return 1 << bitPos;
    }

    public String getCode() {
        return this.code;
    }
}
