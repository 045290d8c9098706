/*
 * Holder for a sync reply carrying a code, a message and a KLContractList payload, with its own
 * static SUCCESS_CODE of "0" for callers to compare with code; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class KLSyncContract {
    /**
     * Shared by every instance and replaced by setSuccessCode; it is independent of
     * KLSyncCompany.SUCCESS_CODE.
     */
    public static String SUCCESS_CODE="0";
    public String code;
    public String msg;
    public KLContractList value;

    public KLSyncContract() {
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

    public KLContractList getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setValue(KLContractList value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
