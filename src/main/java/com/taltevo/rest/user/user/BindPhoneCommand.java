/*
 * Gathers the inputs for binding a phone: a bind type, the new and old phone numbers, a
 * verification code, a region code, device and pusher identifiers, a password and a user id. Each
 * value is a public field with a plain getter and setter and no checks. toString renders the
 * object through StringHelper.toJsonString.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class BindPhoneCommand {

    /**
     * Raw Byte. BindPhoneType.fromStatus takes a primitive byte, so passing this field to it
     * unboxes the value, and a null here throws before any lookup. Check for null first.
     */
    public Byte bindPhoneType;

    public String phone;

    public String verificationCode;

    public Integer regionCode;

    public String deviceIdentifier;

    public String pusherIdentify;

    /**
     * Kept apart from phone, so a single command can carry both the previous and the new number.
     */
    public String oldPhone;

    public String password;

    /**
     * Boxed Long, unlike the primitive uid in BindPhoneByMiniCommand, so null means no user id was
     * supplied.
     */
    public Long userId;

    public Byte getBindPhoneType() {
        return bindPhoneType;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public Long getUserId() {
        return userId;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPusherIdentify() {
        return pusherIdentify;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setBindPhoneType(Byte bindPhoneType) {
        this.bindPhoneType = bindPhoneType;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
