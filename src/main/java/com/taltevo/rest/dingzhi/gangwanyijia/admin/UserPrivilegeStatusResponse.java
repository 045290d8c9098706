/*
 * Returns privilege status codes as a list of Byte values in the field privelegeStatus, whose name
 * the getter and setter also use; the list is null until set.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UserPrivilegeStatusResponse {

    public List<Byte> privelegeStatus;

    public List<Byte> getPrivelegeStatus() {
        return privelegeStatus;
    }

    public void setPrivelegeStatus(List<Byte> privelegeStatus) {
        this.privelegeStatus = privelegeStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
