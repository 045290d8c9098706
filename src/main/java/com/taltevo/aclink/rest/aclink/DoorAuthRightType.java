/*
 * Lists three door right kinds with byte codes 1 to 3 and converts between constants and codes.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAuthRightType {
    RIGHT_OPEN((byte)1),
    RIGHT_VISITOR((byte)2),
    RIGHT_REMOTE((byte)3);
    public byte code;
    private DoorAuthRightType(byte code){
        this.code = code;
    }
    public byte getCode(){
        return this.code;
    }
    
    public static DoorAuthRightType fromCode(Byte code){
        if(code == null){
            return null;
        }
        // Scans values() in order. Null or an unmatched code such as 0 returns null.
        for(DoorAuthRightType t : DoorAuthRightType.values()){
            if(t.getCode() == code.byteValue()){
                return t;
            }
        }
        return null;
    }
}
