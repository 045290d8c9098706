/*
 * Holder for a sync reply carrying a code, a message and a list of KLCompany entries, plus a
 * class-wide SUCCESS_CODE that callers can compare against code; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class KLSyncCompany {
    /**
     * Static and non-final, so setSuccessCode changes it for every instance of this class, while
     * the separate copy in KLSyncContract stays as it was.
     */
    public static String SUCCESS_CODE="0";
    public String code;
    public String msg;
    public List<KLCompany> value;

    public KLSyncCompany() {
    }

    public static String getSuccessCode() {
        return SUCCESS_CODE;
    }

    public static void setSuccessCode(String successCode) {
        SUCCESS_CODE = successCode;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<KLCompany> getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setValue(List<KLCompany> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
