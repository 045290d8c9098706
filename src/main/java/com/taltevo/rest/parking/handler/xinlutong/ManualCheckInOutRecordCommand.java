/*
 * Holds an auth code String and an Integer fixSize for a check-in and check-out record request,
 * with getters, setters and toString via StringHelper.toJsonString. fixSize is boxed and may be
 * null, and neither value is validated here.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>authCode: 停车场加密码</li>
 * <li>fixSize: 返回出入场最新数量</li>
 * </ul>
 */
public class ManualCheckInOutRecordCommand {
    public String authCode;
    public Integer fixSize;

    public String getAuthCode() {
        return authCode;
    }

    public Integer getFixSize() {
        return fixSize;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setFixSize(Integer fixSize) {
        this.fixSize = fixSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
