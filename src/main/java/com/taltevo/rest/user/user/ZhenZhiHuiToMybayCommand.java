/*
 * Holds a code and a userInfo string with no validation constraints, and builds its string form
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class ZhenZhiHuiToMybayCommand {
    public String code;
    public String userInfo;

    public String getCode() {
        return code;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
