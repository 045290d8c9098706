/*
 * Maps the byte codes 0 to 3 to DEFAULT, sharing meter, parent meter and manual input, with
 * fromCode for the reverse lookup.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

public enum SharingConsumptionType {
    SHARINGMETER((byte)1),PARENTMETER((byte)2),MANUALINPUT((byte)3),DEFAULT((byte)0); //分摊的表、父表、手动录入

    public byte code;

    SharingConsumptionType(byte code){
        this.code = code;
    }
    /**
     * Returns a boxed Byte, unlike the other enums here, whose getCode returns a primitive byte.
     */
    public Byte getCode(){
        return this.code;
    }
    public static SharingConsumptionType fromCode(Byte code){
        if(code != null){
            for(SharingConsumptionType sharingConsumptionType : SharingConsumptionType.values()){
                // Both sides are unboxed with byteValue, so the match is by numeric value and not
                // by Byte object identity. For example, fromCode((byte)0) returns DEFAULT even
                // though it is declared last.
                if(sharingConsumptionType.getCode().byteValue() == code.byteValue()){
                    return sharingConsumptionType;
                }
            }
        }
        return null;
    }
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
