/*
 * Carries an identifier token, a namespace id and a verification code for checking that code, with
 * plain accessors and JSON rendering.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/** 
 * <ul>
 * <li>identifierToken: 校验成功返回的手机令牌</li>
 * <li>namespaceId: 域空间ID</li>
 * <li>verifyCode: 验证码</li>
 * </ul>
 */
public class CheckVerifyCodeCommand {

    @NotNull
    public String identifierToken;
    
    /**
     * Not constrained, so it may stay null.
     */
    public Integer namespaceId;
    
    @NotNull
    public String verifyCode;

    /**
     * The explicit no-argument constructor leaves all three fields null until they are set.
     */
    public CheckVerifyCodeCommand() {
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }


    public String getVerifyCode() {
        return verifyCode;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }


    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
