/*
 * Maps three OS kinds to the byte codes 0, 1 and 2. Lookups go by code text or by name, and fall
 * back to Unknown.
 */
package com.taltevo.rest.thirdpart_app;

public enum OSType {
    Unknown((byte)0x0),
    IOS((byte)0x1),
    Android((byte)0x2)
    ;
    public Byte code;

    private OSType(Byte code) {
        this.code = code;
    }
    /**
     * Compares each Byte's decimal text, so "2" gives Android while "02" or null gives Unknown.
     */
    public static OSType fromCode(String code) {
        for(OSType e : OSType.values()) {
            if(e.getCode().toString().equals(code)) {
                return e;
            }
        }
        return OSType.Unknown;
    }

    /**
     * Matches names ignoring case, so "ios" gives IOS; null gives Unknown.
     */
    public static OSType fromString(String code) {
        for(OSType e : OSType.values()) {
            if(e.name().equalsIgnoreCase(code)) {
                return e;
            }
        }
        return OSType.Unknown;
    }
    public Byte getCode() {
        return code;
    }


}
