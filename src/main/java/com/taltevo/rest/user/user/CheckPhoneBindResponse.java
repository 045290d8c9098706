/*
 * Returns a phone-bind status together with the user's information, with plain accessors and JSON
 * rendering through StringHelper.
 */
package com.taltevo.rest.user.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.util.StringHelper;

public class CheckPhoneBindResponse {

    /**
     * Boxed Byte, so it can be null. Nothing in this class ties its value to BindPhoneType or any
     * other enum.
     */
    public Byte phoneBindStatus;

    @ItemType(UserInfo.class)
    public UserInfo userInfo;

    public Byte getPhoneBindStatus() {
        return phoneBindStatus;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setPhoneBindStatus(Byte phoneBindStatus) {
        this.phoneBindStatus = phoneBindStatus;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
