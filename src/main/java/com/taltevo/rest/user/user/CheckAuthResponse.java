/*
 * Reports the result of an authorization check: a user id, status and WeChat support flags, a
 * content server and a login token, with plain accessors and JSON rendering.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class CheckAuthResponse {
    /**
     * Primitive long, so the uid reads as 0 when it was never set.
     */
    public long uid;
    /**
     * The boxed Byte flags can be null, which separates "not set" from any numeric value.
     */
    public Byte supportWechatFlag;
    public Byte status;
    public String contentServer;
    public String loginToken;

    public String getContentServer() {
        return contentServer;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getSupportWechatFlag() {
        return supportWechatFlag;
    }

    public long getUid() {
        return uid;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSupportWechatFlag(Byte supportWechatFlag) {
        this.supportWechatFlag = supportWechatFlag;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
