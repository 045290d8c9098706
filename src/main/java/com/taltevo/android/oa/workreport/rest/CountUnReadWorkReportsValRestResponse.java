/*
 * Wraps the unread count returned by the server in a boxed Integer that may be null; the list
 * fragment reads null as 0.
 */
package com.taltevo.android.oa.workreport.rest;

import com.taltevo.rest.RestResponseBase;

/**
 * 当前用户收到的未读工作汇报数
 */
public class CountUnReadWorkReportsValRestResponse extends RestResponseBase {
    private Integer response;

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
