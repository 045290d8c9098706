/*
 * Holds a third-party reply with a numeric code, a message and records. records stays a single
 * unparsed String, so the caller must parse any structure inside it. toString renders JSON via
 * StringHelper.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangThirdAuthInfoResponse {
    public Integer code;

    public String message;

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
