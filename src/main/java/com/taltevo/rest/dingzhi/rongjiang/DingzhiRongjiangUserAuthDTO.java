/*
 * Holds a name, phone number and ID card number, with toString producing JSON text through
 * StringHelper.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

/**
 * Data of a dingzhi rongjiang user auth.
 */
public class DingzhiRongjiangUserAuthDTO {
    public String name;
    public String phoneNumber;
    public String idCardNumber;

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

    /**
     * Any text form of this object, including in string concatenation, comes from
     * StringHelper.toJsonString instead of the default Object form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
