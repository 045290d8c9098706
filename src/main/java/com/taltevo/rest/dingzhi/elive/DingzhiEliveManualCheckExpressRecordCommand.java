/*
 * Carries a day count for a manual re-check and an auth code, with accessors and a JSON toString.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

public class DingzhiEliveManualCheckExpressRecordCommand {
    // 补查天数
    public Integer fixSize;

    // 对接凭证
    public String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public Integer getFixSize() {
        return fixSize;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * No range check is made, so null, zero or negative day counts are stored as given.
     */
    public void setFixSize(Integer fixSize) {
        this.fixSize = fixSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
