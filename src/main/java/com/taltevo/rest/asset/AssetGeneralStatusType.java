/*
 * Three-state status whose byte codes 0, 1 and 2 follow declaration order. fromCode turns a stored
 * code back into its constant, and toString renders the constant through StringHelper's JSON
 * helper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetGeneralStatusType {

    INACTIVE((byte) 0),   //未生效
    WAITINGFORCONFIRMATION((byte) 1),    //待确认
    ACTIVE((byte) 2);   //生效

    public Byte code;

    AssetGeneralStatusType(Byte code){
        this.code = code;
    }
    public Byte getCode(){
        return code;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public static AssetGeneralStatusType fromCode(Byte code){
        // Null is turned away before the loop. An unmatched code such as 5 also falls through to
        // null.
        if(code!=null){
            for(AssetGeneralStatusType flagType : AssetGeneralStatusType.values()){
                if(flagType.getCode().equals(code)){
                    return flagType;
                }
            }
        }
        return null;
    }

}
