/*
 * Pairs LIST (0) and DETAIL (1) with byte codes and turns a byte back into its constant.
 */
package com.taltevo.rest.banner;

public enum ListDetailStatus {
    // 列表
    LIST((byte) 0x00),

    // 详情
    DETAIL((byte) 0x01);

    public byte code;

    ListDetailStatus(byte code) {
        this.code = code;
    }

    /**
     * Returns null for any byte other than 0 or 1.
     */
    public static ListDetailStatus fromCode(byte code){
        for(ListDetailStatus obj : ListDetailStatus.values()) {
            if(obj.code == code){
                return obj;
            }
        }
        return null;
    }

    public byte getCode() {
        return this.code;
    }
}
