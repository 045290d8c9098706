/*
 * Codes the AM, PM and NIGHT slots as bytes 0, 1 and 2, and fromCode does a linear scan that
 * returns null when nothing matches.
 */
package com.taltevo.rest.rentalv2;

public enum AmorpmFlag {
    AM((byte)0),
    PM((byte)1),
    NIGHT((byte)2);

    private byte code;

    AmorpmFlag(byte code){
        this.code = code;
    }

    public byte getCode(){
        return this.code;
    }

    public static AmorpmFlag fromCode(byte code){
        for(AmorpmFlag l : AmorpmFlag.values()){
            if(l.code == code){
                return l;
            }
        }
        return null;
    }
}
