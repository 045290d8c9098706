/*
 * Maps the three sharing-bill status names to byte codes 0, 1 and 2, and back again through
 * fromCode.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.util.StringHelper;

public enum SharingBillStatusType {
    UNACTIVE((byte)0),WAITINGFORCOMFIRMATION((byte)1),ACTIVE((byte)2);
    public byte code;
    private SharingBillStatusType(byte code) {
        this.code = code;
    }

    /**
     * Unboxes code only after the null check; fromCode((byte)1) gives WAITINGFORCOMFIRMATION,
     * while null or 7 gives null.
     */
    public static SharingBillStatusType fromCode(Byte code){
        if(code != null){
            for(SharingBillStatusType type: SharingBillStatusType.values()){
                if(type.getCode() == code){
                    return type;
                }
            }
        }
        return null;
    }

    public byte getCode(){
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
