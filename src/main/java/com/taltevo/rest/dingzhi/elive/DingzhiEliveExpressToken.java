/*
 * Holds a token reply with an access token, expiry, token type and message, plus getters, setters
 * and a JSON toString.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

public class DingzhiEliveExpressToken {
    // 访问令牌
    public String access_token;

    // 失效时间
    public Integer expires_in;

    public String message;

    // 令牌类型
    public String token_type;

    /**
     * Field and accessor names keep their snake_case form, matching the keys as written, so
     * property-name binding finds them without renaming.
     */
    public String getAccess_token() {
        return access_token;
    }

    /**
     * expires_in is a boxed Integer and is null when absent.
     */
    public Integer getExpires_in() {
        return expires_in;
    }

    public String getMessage() {
        return message;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(Integer expires_in) {
        this.expires_in = expires_in;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
