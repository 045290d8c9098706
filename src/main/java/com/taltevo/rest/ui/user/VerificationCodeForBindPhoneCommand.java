/*
 * Carries a user id, a phone string and a numeric region code for a phone-binding verification
 * request. The fields are private, so all access goes through the getters and setters.
 */
package com.taltevo.rest.ui.user;

/**
 * Parameters of the verification code for bind phone request.
 */
public class VerificationCodeForBindPhoneCommand {
    private Long userId;
    private String phone;
    private Integer regionCode;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }
}
