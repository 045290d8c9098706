/*
 * Maps the two fee-collection settings to byte codes 0 and 1; fromCode returns the matching
 * constant, or null for a null or unmatched code.
 */
package com.taltevo.rest.asset;

public enum FeeSettingEnum {

    /*
    * 收取当期费用
    * */
    CURRENT((byte)0),

    /*
    * 收取当前及以前所有未缴账单
    * */
    CURRENT_AND_PAST((byte)1);

    public Byte code;

    private FeeSettingEnum(Byte code) {
        this.code = code;
    }

    public static FeeSettingEnum fromCode(Byte s){
        if(s == null){
            return null;
        }
        for(FeeSettingEnum f : values()){
            if(f.getCode().equals(s)){
                return f;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
