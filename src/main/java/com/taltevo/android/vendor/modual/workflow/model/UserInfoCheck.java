/*
 * Pairs a UserInfo with a boolean check flag, false by default, through plain getters and setters;
 * the UserInfo reference is stored and returned as given.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.rest.user.UserInfo;

public class UserInfoCheck {
    private boolean isCkeck;

    private UserInfo userInfo;

    public boolean isCkeck() {
        return isCkeck;
    }

    public void setCkeck(boolean ckeck) {
        isCkeck = ckeck;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
