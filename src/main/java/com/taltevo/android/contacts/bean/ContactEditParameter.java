/*
 * Mutable parameter holder for editing a contact. The caller fills the public fields directly or
 * through the setters, then reads them back with the getters. organizationId is taken from
 * WorkbenchHelper.getOrgId() when each instance is created, so it reflects the organization
 * current at that moment unless setOrganizationId replaces it.
 */
package com.taltevo.android.contacts.bean;

import com.taltevo.android.modual.workbench.WorkbenchHelper;

public class ContactEditParameter {
    /**
     * The field and the isFlag()/setFlag pair share a name; setFlag writes this field.
     */
    public boolean isFlag;

    // 参数通用
    public int regionCode;

    public long organizationId = WorkbenchHelper.getOrgId();

    public int requestCode;

    // 参数1
    public String userName;
    /**
     * Gender is kept as a byte code, and its values are not interpreted here.
     */
    public byte gender;

    // 参数2
    public String userPhone;

    // 参数3
    public long userId;

    // 参数4
    public long detailId;

    public ContactEditParameter() {
    }

    public long getDetailId() {
        return detailId;
    }

    public void setDetailId(long detailId) {
        this.detailId = detailId;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public byte getGender() {
        return gender;
    }

    public void setGender(byte gender) {
        this.gender = gender;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
