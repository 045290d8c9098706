/*
 * Maps a merchant's integer status code to an enum constant and to a Chinese display label. toName
 * switches on raw numbers instead of reading the constants, so a new code must be added in both
 * places.
 */
package com.taltevo.rest.promotion.merchant;

public enum MerchantsStatus {
    INVALID((int)0),//无效
    UNCONFIRM((int)1),//待审核
    NORMAL((int)2),//正常
    REFUSE((int)3),//审核未通过
    UNCOMPLETE((int)4);//未完整注册

    public int code;
    private MerchantsStatus(int code) {
        this.code = code;
    }
    public int getCode(){
        return this.code;
    }
    /**
     * Null, or any code outside 0 to 4, yields an empty string.
     */
    public static String toName(Integer code) {
        if(code == null){
            return "";
        }
        String name = "";
        switch (code) {
            case 0:
                name = "无效";
                break;
            case 1:
                name = "待审核";
                break;
            case 2:
                name = "正常";
                break;
            case 3:
                name = "审核未通过";
                break;
            case 4:
                name = "未完整注册";
                break;
        }
        return name;
    }

    /**
     * Scans values() in order; null or an unmatched code such as 7 yields null.
     */
    public static MerchantsStatus fromCode(Integer code){
        if(code == null){
            return null;
        }
        for(MerchantsStatus status : MerchantsStatus.values()){
            if(status.getCode() == code){
                return status;
            }
        }
        return null;
    }
}
