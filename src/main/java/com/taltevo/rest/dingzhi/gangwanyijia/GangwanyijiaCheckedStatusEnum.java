/*
 * Two-state check flag: byte 0 for not checked and 1 for checked, each with a label, resolved from
 * a Byte by fromCode.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaCheckedStatusEnum {
    NO_CHECK((byte) 0, "未校验"),
    CHECKED((byte) 1, "已校验");

    public byte code;
    public String value;

    private GangwanyijiaCheckedStatusEnum(byte code, String value) {
        this.code = code;
        this.value = value;
    }
    /**
     * Unboxes for a numeric match; null or any byte other than 0 and 1 yields null.
     */
    public static GangwanyijiaCheckedStatusEnum fromCode(Byte code){
        if (code != null){
            for (GangwanyijiaCheckedStatusEnum gcse : values()){
                if (code == gcse.code){
                    return gcse;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }


    public String getValue() {
        return value;
    }
}
