/*
 * Request object for sending a verification code for a payment. It holds the namespace, the phone
 * number, a template name, and two separate code fields, one an Integer and one a String. Nothing
 * here relates code to verificationCode, so a caller must set whichever one the receiving code
 * reads. toString uses the shared JSON helper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class SendVerificationCodeForPayCommand {
    public Integer namespaceId;
    public String phoneNumber;
    public String template;

    /**
     * Numeric code, kept apart from the string verificationCode below; neither is derived from the
     * other.
     */
    public Integer code;

    public String verificationCode;

    public Integer getCode() {
        return code;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTemplate() {
        return template;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
