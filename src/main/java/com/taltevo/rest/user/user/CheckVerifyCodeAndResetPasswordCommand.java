/*
 * Carries the inputs for checking a verification code and resetting the password in one step: a
 * token, the code, the new password and a region code.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CheckVerifyCodeAndResetPasswordCommand {
    
    @NotNull
    public String identifierToken;
    
    @NotNull
    public String verifyCode;
    
    @NotNull
    public String newPassword;
    
    public Integer regionCode;

    public String getIdentifierToken() {
        return identifierToken;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
