/*
 * Maps variable types to byte codes, with STATIONARY as 1 and UNSTATIONARY as 2.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public enum VariableType {

    STATIONARY((byte) 1), UNSTATIONARY((byte) 2);

    public Byte code;

    private VariableType(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan with equals: (byte) 1 gives STATIONARY, while null or 0 gives null.
     */
    public static VariableType getVariableType(Byte code){
        if (code != null) {
            for (VariableType type : VariableType.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
