/*
 * Maps two binding states to byte codes that can be read directly or through getCode().
 */
package com.taltevo.rest.user.user.app_bind_wx;

/**
 * <p>
 * 0：未绑定微信或微信未授权；1：已绑定微信或已经微信授权；
 * </p>
 */
public enum UserAppBindWechatType {

    UNBINDED((byte) 0), BINDED((byte) 1);

    /**
     * The constructor takes a boxed Byte, so each (byte) literal above is autoboxed.
     */
    private UserAppBindWechatType(Byte code) {
        this.code = code;
    }

    public Byte code;

    public Byte getCode() {
        return code;
    }

}
