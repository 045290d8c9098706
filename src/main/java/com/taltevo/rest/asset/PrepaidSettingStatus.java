/*
 * Names three prepaid setting states by byte code (0, 1 and 2) and maps a code back to its state.
 */
package com.taltevo.rest.asset;

public enum PrepaidSettingStatus {
    DELETED((byte)0), STOP_USING((byte)1), IN_USING((byte)2);

    private PrepaidSettingStatus(Byte code) {
        this.code = code;
    }

    public Byte code;

    /**
     * Scans values() comparing codes with equals. A null or unmatched code, such as 3, returns
     * null instead of throwing.
     */
    public static PrepaidSettingStatus fromCode(Byte code) {
        for (PrepaidSettingStatus thi : values()) {
            if (thi.getCode().equals(code)) {
                return thi;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

}
