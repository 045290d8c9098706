/*
 * Maps three results to the Byte codes 0, 1 and 2. fromName looks up a constant by its code.
 */
package com.taltevo.rest.module;

public enum OperationResult {
    FAILED((byte)0), SUCCESS((byte)1), REVERTED((byte)2) ;

    public Byte code;

    OperationResult(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Takes a Byte code, not a name. For example, (byte)2 returns REVERTED, while null or 3
     * returns null.
     */
    public static OperationResult fromName(Byte name) {
        if(name != null) {
            for(OperationResult type : OperationResult.values()) {
                if(name.equals(type.code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
