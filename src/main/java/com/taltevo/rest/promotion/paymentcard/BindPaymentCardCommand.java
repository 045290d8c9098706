/*
 * Holds a business system id, card number, phone, a verificationType byte, and the
 * verificationCode and setPassword strings that the type relates to. Every field is public and
 * each setter stores its argument unchanged. Nothing here checks that the field matching the
 * chosen type is filled.
 */
package com.taltevo.rest.promotion.paymentcard;

import com.taltevo.util.StringHelper;

public class BindPaymentCardCommand {
    public Long businessSystemId;

    public String paymentCardNo;

    public String phone;

    //1-验证码，2-主动设置密码
    public Byte verificationType;

    public String verificationCode;

    public String setPassword;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public String getPaymentCardNo() {
        return paymentCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getSetPassword() {
        return setPassword;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public Byte getVerificationType() {
        return verificationType;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public void setPaymentCardNo(String paymentCardNo) {
        this.paymentCardNo = paymentCardNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The property is named setPassword, so under the usual getter and setter naming its setter
     * reads setSetPassword.
     */
    public void setSetPassword(String setPassword) {
        this.setPassword = setPassword;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setVerificationType(Byte verificationType) {
        this.verificationType = verificationType;
    }

    /**
     * Returns the result of StringHelper.toJsonString applied to this object instead of the
     * default Object text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
