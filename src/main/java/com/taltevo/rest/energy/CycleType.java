/*
 * Pairs each cycle kind, month or year, with a byte code and turns a code back into its constant.
 */
package com.taltevo.rest.energy;

public enum CycleType {
    
    MONTH((byte) 1),
    YEAR((byte) 2);
    
    public Byte code;
    
    private CycleType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
    
    public static CycleType fromCode(Byte code) {
        for (CycleType flag : CycleType.values()) {
            // Boxed equals compares values, so (byte) 2 finds YEAR; null never matches.
            if (flag.getCode().equals(code)) {
                return flag;
            }
        }
        return null;
    }
    
}
