/*
 * Maps the integer codes 1 and 2 to two merchant kinds, and fromCode turns a code back into its
 * constant.
 */
package com.taltevo.rest.promotion.merchant;

public enum MerchantType {
	/**
	 * 个人
	 */
    PERSONAL(1),
    /**
     * 企业
     */
    BUSINESS(2);

    public int code;

    MerchantType(int code) {
        this.code = code;
    }

    /**
     * fromCode returns null for a null code or any unmatched code: for example, fromCode(2) gives
     * BUSINESS, and fromCode(3) gives null.
     */
    public static MerchantType fromCode(Integer code){
        if(null == code) return null;

        for(MerchantType unit : MerchantType.values()){
            if(unit.code == code.intValue())
                return unit;
        }

        return null;
    }

    public int getCode(){return this.code;}
}
