/*
 * Pairs a password pattern string with a notice message. Both are public fields with accessors,
 * and toString emits JSON via StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetUserRegisterSettingResponse {
    /**
     * Kept as plain text; this class never compiles the pattern or checks that it is valid.
     */
    public String passwordRegex;
    public String passwordNoticeMsg;
    public GetUserRegisterSettingResponse() {
        
    }
    public String getPasswordRegex() {
        return passwordRegex;
    }
    public String getPasswordNoticeMsg() {
        return passwordNoticeMsg;
    }
    public void setPasswordRegex(String passwordRegex) {
        this.passwordRegex = passwordRegex;
    }
    public void setPasswordNoticeMsg(String passwordNoticeMsg) {
        this.passwordNoticeMsg = passwordNoticeMsg;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
