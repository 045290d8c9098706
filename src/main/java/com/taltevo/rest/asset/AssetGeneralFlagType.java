/*
 * Maps the byte codes 0, 1 and 2 to FALSE, TRUE and POLYMERIZATIONS and back, and toString gives
 * the constant's form from StringHelper's JSON helper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetGeneralFlagType {
    FALSE((byte) 0), TRUE((byte) 1), POLYMERIZATIONS((byte) 2),;
    public Byte code;

    AssetGeneralFlagType(Byte code){
        this.code = code;
    }
    public Byte getCode(){
        return code;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Scans all constants in declaration order. A null or unknown code such as 3 matches none and
     * yields null, because equals on a non-null Byte is false for null.
     */
    public static AssetGeneralFlagType fromCode(Byte code){
        for(AssetGeneralFlagType flagType : AssetGeneralFlagType.values()) {
            if(flagType.getCode().equals(code)) {
                return flagType;
            }
        }
        return null;
    }

}
