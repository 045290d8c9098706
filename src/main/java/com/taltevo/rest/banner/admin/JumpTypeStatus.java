/*
 * Two-state byte code, INACTIVE (0) and ACTIVE (1), with a lookup from a byte back to the matching
 * constant.
 */
package com.taltevo.rest.banner.admin;

public enum  JumpTypeStatus {
    // 不激活
    INACTIVE((byte) 0x00),

    // 激活
    ACTIVE((byte) 0x01);

    public byte code;

    JumpTypeStatus(byte code) {
        this.code = code;
    }

    /**
     * Other bytes, such as 2, return null.
     */
    public static JumpTypeStatus fromCode(byte code){
        for(JumpTypeStatus obj : JumpTypeStatus.values()) {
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
