/*
 * Pairs the flags NO and YES with the byte codes 0 and 1 and finds a flag from its code.
 */
package com.taltevo.rest.asset;

public enum SyncContractRemarkEnum {
    NO((byte)0),YES((byte)1);
    public Byte code;

    SyncContractRemarkEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unmatched code, e.g. fromCode((byte)2).
     */
    public static SyncContractRemarkEnum fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        for(SyncContractRemarkEnum value : values()) {
            if(value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }
}
