/*
 * Maps four client handler kinds to byte codes 0 through 3, stored as boxed Byte values.
 */
package com.taltevo.rest.portal;

public enum ClientHandlerType {

    NATIVE((byte)0),OUTSIDE_URL((byte)1),INSIDE_URL((byte)2), OFFLINE_PACKAGE((byte)3);

    private Byte code;

    private ClientHandlerType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares the stored Byte with equals, so passing 2 returns INSIDE_URL, while null or any
     * code outside 0 to 3 returns null.
     */
    public static ClientHandlerType fromCode(Byte code) {
        if (code != null) {
            for (ClientHandlerType type : ClientHandlerType.values()) {
                if (type.code.equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
