/*
 * Marks where a request came from: 0 for the client and 1 for the management side.
 */
package com.taltevo.rest.rentalv2;

/**
 * <ul>
 *     <li>CLIENT : 客户端</li>
 *     <li>BACKGROUND : 管理端</li>
 * </ul>
 */
public enum RequestSourceType {
    CLIENT((byte)0), BACKGROUND((byte)1);

    public byte code;

    RequestSourceType(byte code) {
        this.code = code;
    }

    /**
     * Accepts a boxed Byte, and a null or any code other than 0 or 1 yields null.
     */
    public static RequestSourceType fromCode(Byte code) {
        if(code != null) {
            for(RequestSourceType v : RequestSourceType.values()) {
                if(v.getCode() == code.byteValue())
                    return v;
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }
}
