/*
 * Codes the day, week and month lengths as bytes 0, 1 and 2, and fromCode returns null for any
 * other byte, such as 3.
 */
package com.taltevo.rest.rentalv2;

public enum DateLength {
    DAY((byte)0),
    WEEK((byte)1),
    MONTH((byte)2);

    private byte code;

    DateLength(byte code){//常数构造器必须为private的！
        this.code = code;
    }

    public byte getCode(){
        return this.code;
    }

    public static DateLength fromCode(byte code){
        for(DateLength l : DateLength.values()){
            if(l.code == code){
                return l;
            }
        }
        return null;
    }
}
