/*
 * Carries a person's name, phone number, ID card number, a verification code and a handler value
 * as public String fields with plain accessors.
 */
package com.taltevo.rest.dingzhi;

/**
 * Parameters of the dingzhi create user identity info request.
 */
public class DingzhiCreateUserIdentityInfoCommand {
    /**
     * All five values are Strings and default to null, so a request that omits one leaves that
     * field null.
     */
    public String name;
    public String phoneNumber;
    public String idCardNumber;
    /**
     * Held as given; nothing in this class checks the code against the phone number or trims any
     * field.
     */
    public String verificationCode;
    public String handler;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }
}
