/*
 * Mutable holder for a reply with a string error code, an error message, a payload kept as a raw
 * string in obj and a success flag; toString serializes it to JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi;

import com.taltevo.util.StringHelper;

public class DingzhiSFExpressResponse {

    public String errorCode;
    public String errorMessage;
    public String obj;
    /**
     * Boxed Boolean, so null is a separate state from false, and unboxing a null value throws
     * NullPointerException.
     */
    public Boolean success;


    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getObj() {
        return obj;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
