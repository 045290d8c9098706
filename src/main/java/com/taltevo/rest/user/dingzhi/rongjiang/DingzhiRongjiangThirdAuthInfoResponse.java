/*
 * Carries a numeric code, a message and a records string, with plain getters and setters and JSON
 * rendering through StringHelper.
 */
package com.taltevo.rest.user.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangThirdAuthInfoResponse {
    /**
     * Boxed Integer, so an unset code is null rather than 0.
     */
    public Integer code;
    public String message;
    /**
     * Held as one String rather than a typed collection, so nothing here parses its contents.
     */
    public String records;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRecords() {
        return records;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
