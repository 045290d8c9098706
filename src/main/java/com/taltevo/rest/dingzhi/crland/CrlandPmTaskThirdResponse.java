/*
 * Generic envelope with an integer error code, an error message and a payload whose type comes
 * from the type argument T. The fields use capitalized names and toString renders the envelope as
 * JSON.
 */
package com.taltevo.rest.dingzhi.crland;

import com.taltevo.util.StringHelper;

public class CrlandPmTaskThirdResponse<T> {
    /**
     * Boxed Integer, so a missing code stays null and does not become 0.
     */
    public Integer ErrorCode;
    public String ErrorMessage;
    public T Data;

    public CrlandPmTaskThirdResponse() {
    }

    public T getData() {
        return Data;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setData(T data) {
        this.Data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
