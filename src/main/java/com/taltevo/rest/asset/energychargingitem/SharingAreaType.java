/*
 * Maps the byte codes 1, 2 and 3 to the apartment, building and project area constants, with
 * fromCode for the reverse lookup.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

public enum SharingAreaType {
    APARTMENTAREA((byte)1),BUILDINGAREA((byte)2),PROJECTAREA((byte)3);

    public byte code;

    SharingAreaType(byte code){
        this.code = code;
    }
    public byte getCode(){
        return this.code;
    }

    /**
     * Returns null for null and for any code outside 1 to 3, such as 0 or 4. The loop compares the
     * primitive code with the unboxed argument.
     */
    public static SharingAreaType fromCode(Byte code){
        if(code != null){
            for(SharingAreaType sharingAreaType : SharingAreaType.values()){
                if(sharingAreaType.getCode() == code){
                    return sharingAreaType;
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
