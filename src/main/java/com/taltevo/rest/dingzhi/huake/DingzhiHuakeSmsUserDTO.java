/*
 * Describes one SMS recipient: identity, name, phone number and two levels of organisational unit,
 * each unit stored as a String code plus a display name. Every field is public and is also exposed
 * through getters and setters, and toString returns the StringHelper.toJsonString form of the
 * object.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class DingzhiHuakeSmsUserDTO {
    public String identityNo;   //身份证id
    public String name;      //姓名
    /**
     * Unit fields come in number/name pairs for the parent unit and the person's own unit. Setting
     * one member of a pair leaves the other unchanged, so callers must keep each pair consistent.
     */
    public String parentUnitNo;
    public String parentUnitName;
    public String unitNo;
    public String unitName;
    public String phoneNumber;     //手机号

    public String getIdentityNo() {
        return identityNo;
    }

    public String getName() {
        return name;
    }

    public String getParentUnitName() {
        return parentUnitName;
    }

    public String getParentUnitNo() {
        return parentUnitNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentUnitName(String parentUnitName) {
        this.parentUnitName = parentUnitName;
    }

    public void setParentUnitNo(String parentUnitNo) {
        this.parentUnitNo = parentUnitNo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
