/*
 * Enumerates five user registration and verification states, each pairing a byte code from 0 to 4
 * with a Chinese label. The states run from unregistered, through registered but unverified, to
 * verified as an enterprise, a family, or both.
 */
package com.taltevo.rest.openapi.user;

public enum UserAuthStatusCode {
    UNCHECK((byte) 0, "未注册用户"),
    CLAIMED((byte)1, "注册未认证用户"),
    CLAIMED_AND_ORG_AUTH((byte)2, "注册并只认证了企业用户"),
    CLAIMED_AND_FAMILY_AUTH((byte)3, "注册并只认证了家庭用户"),
    CLAIMED_AND_ORG_FAMILY_AUTH((byte)4, "注册并企业家庭都认证的用户");

    public byte code;
    public String msg;
    UserAuthStatusCode(byte code, String msg){
        this.code = code;
        this.msg = msg;
    }

    public byte getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The code and message fields are public and have setters. A change made through them alters
     * the shared enum constant for every caller that uses it.
     */
    public void setCode(byte code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
