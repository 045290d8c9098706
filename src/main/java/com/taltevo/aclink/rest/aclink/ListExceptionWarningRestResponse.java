/*
 * Pairs RestResponseBase with a ListExceptionWarningResponse. The Javadoc's dates, dtos and
 * nextPageAnchor are fields of that inner object, not of this class.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *  <li>dates: 门禁异常报警信息日期汇总</li>
 *  <li>dtos: 门禁异常报警信息</li>
 *  <li>nextPageAnchor: 下翻页</li>
 * </ul>
 */
public class ListExceptionWarningRestResponse extends RestResponseBase {

    public ListExceptionWarningResponse response;

    public ListExceptionWarningResponse getResponse() {
        return response;
    }

    public void setResponse(ListExceptionWarningResponse response) {
        this.response = response;
    }
}
