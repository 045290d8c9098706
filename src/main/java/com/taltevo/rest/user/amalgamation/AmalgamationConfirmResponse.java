/*
 * Wraps a single userInfoStr string, readable through the public field or the accessor pair;
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationConfirmResponse {
    public String userInfoStr;

    public AmalgamationConfirmResponse() {

    }

    public String getUserInfoStr() {
        return userInfoStr;
    }

    public void setUserInfoStr(String userInfoStr) {
        this.userInfoStr = userInfoStr;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
