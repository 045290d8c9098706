/*
 * Lists two ways of generating vouchers, each with a byte code, and maps a code back to its
 * constant.
 */
package com.taltevo.rest.finance;

public enum GenerateVoucherTypeEnum {
    SINGLE((byte)1),//单条生成
    COMBINE((byte)2);//合并生成
    public byte code;

    GenerateVoucherTypeEnum(byte code){
        this.code=code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Compares the given value against each constant's code in turn. fromCode((byte)2) returns
     * COMBINE, while null or an unused code such as 0 returns null.
     */
    public static GenerateVoucherTypeEnum fromCode(Byte Code){
        if(Code!=null){
            for(GenerateVoucherTypeEnum fdse:values()){
                if(Code.byteValue()==fdse.getCode()){
                    return fdse;
                }
            }
        }
        return null;
    }
}
