/*
 * Filter choice with codes 1 and 2. fromCode returns null for a null or unmatched code.
 */
package com.taltevo.rest.remind;

public enum InvalidStatus {
    UN_INVALID((byte)1), ALL((byte)2);

    public byte code;

    /**
     * Takes a boxed Byte and unboxes it into the primitive code field.
     */
    InvalidStatus(Byte code) {
        this.code = code;
    }

    public static InvalidStatus fromCode(Byte code) {
        if(null == code){
            return null;
        }
        for(InvalidStatus v : InvalidStatus.values()) {
            if(v.getCode() == code.byteValue())
                return v;
        }
        return null;
    }

    public byte getCode(){
        return code;
    }
}
