/*
 * Response payload holding an error code byte and an error message. Both fields are private and
 * reached only through their getters and setters, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SyncUserCardResponse {
    private Byte errorCode;
    private String errorMsg;

    public Byte getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Byte errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
