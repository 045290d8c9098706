/*
 * Wraps a list of express records with a message and a return code, and prints itself as JSON via
 * StringHelper.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DingzhiEliveExpressResponse {
    public List<DingzhiEliveExpressRecordDTO> data;

    public String message;

    /**
     * The return code is a string, so checks must compare text rather than numbers.
     */
    public String retCode;

    public List<DingzhiEliveExpressRecordDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setData(List<DingzhiEliveExpressRecordDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
