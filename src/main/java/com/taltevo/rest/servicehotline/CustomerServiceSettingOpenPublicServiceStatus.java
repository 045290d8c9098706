/*
 * An enum with two constants that maps a byte to whether the public-service setting is off (0) or
 * on (1).
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>INACTIVE: 0 未开启</li>
 * <li>ACTIVE: 1 开启</li>
 * </ul>
 */
public enum CustomerServiceSettingOpenPublicServiceStatus {

    INACTIVE((byte) 0), ACTIVE((byte) 1);

    public byte code;

    CustomerServiceSettingOpenPublicServiceStatus(byte code) {
        this.code = code;
    }

    /**
     * Scans both constants. Only 0 and 1 match, and any other byte returns null instead of
     * defaulting to INACTIVE.
     */
    public static CustomerServiceSettingOpenPublicServiceStatus fromCode(byte code) {
        for (CustomerServiceSettingOpenPublicServiceStatus v : CustomerServiceSettingOpenPublicServiceStatus.values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
