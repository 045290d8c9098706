/*
 * Maps each banner action kind, ROUTER or URL, to and from its byte code.
 */
package com.taltevo.rest.banner;

public enum ActionTypeStatus {
    // 路由状态
    ROUTER((byte) 0x00),

    // 链接状态
    URL((byte) 0x01);

    public byte code;

    ActionTypeStatus(byte code) {
        this.code = code;
    }

    /**
     * Scans values(); an unmatched byte such as 5 yields null, not an exception.
     */
    public static ActionTypeStatus fromCode(byte code){
        for(ActionTypeStatus obj : ActionTypeStatus.values()) {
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
