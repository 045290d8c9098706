package com.taltevo.rest.portal;

/**
 * Maps NO and YES to byte codes 0 and 1.
 */
public enum MultipleFlag {
    NO((byte)0), YES((byte)1);

    private byte code;

    private MultipleFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Checks for null before unboxing code to compare primitive bytes; 1 returns YES, while null
     * or any other code, such as 7, returns null.
     */
    public static MultipleFlag fromCode(Byte code) {
        if(code != null) {
            for(MultipleFlag m : MultipleFlag.values()) {
                if(m.code == code.byteValue()) {
                    return m;
                }
            }
        }
        return null;
    }

}
