/*
 * Holds the phone number and handler value for a verification-code request as public Strings, each
 * returned and stored unchanged by its accessors.
 */
package com.taltevo.rest.dingzhi;

/**
 * Parameters of the dingzhi send sms verification code request.
 */
public class DingzhiSendSmsVerificationCodeCommand {
    public String phoneNumber;
    public String handler;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }
}
