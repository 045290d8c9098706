/*
 * A delete flag with INACTIVE at 0 and ACTIVE at 1, plus a reverse lookup by Byte code.
 */
package com.taltevo.rest.asset.billItem;

public enum  BillItemDeleteFlagType {
    INACTIVE((byte) 0),
    ACTIVE((byte) 1);


    public Byte code;

    BillItemDeleteFlagType(Byte code) {
        this.code = code;
    }

    /**
     * Byte.equals compares values, so fromCode((byte) 0) finds INACTIVE; null and any other code
     * give null.
     */
    public static BillItemDeleteFlagType fromCode(Byte code) {
        BillItemDeleteFlagType[] types = BillItemDeleteFlagType.values();
        for(BillItemDeleteFlagType type : types){
            if(type.getCode().equals(code))
                return type;
        }
        return null;
    }

    public Byte getCode(){
        return this.code;
    }
}
