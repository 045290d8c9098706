/*
 * Maps navigation bar client types to byte codes: APP is 1 and WEIXIN is 2.
 */
package com.taltevo.rest.portal;

public enum PortalNavigationBarClientType {
    APP((byte)(1)),
    WEIXIN((byte)(2));

    public byte code;

    private PortalNavigationBarClientType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Unboxes the code and scans values() for a match, so 2 gives WEIXIN, while null or an
     * unmatched code such as 3 gives null.
     */
    public static PortalNavigationBarClientType fromCode(Byte code) {
        if (null != code) {
            for (PortalNavigationBarClientType type : PortalNavigationBarClientType.values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return null;
    }
}
