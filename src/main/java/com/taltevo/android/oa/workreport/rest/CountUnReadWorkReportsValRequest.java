/*
 * Configures a RestRequestBase that sends a WorkReportOrgIdCommand to
 * /workReport/countUnReadWorkReportsVal and registers CountUnReadWorkReportsValRestResponse as its
 * response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.WorkReportOrgIdCommand;

//读取收到的工作汇报总数和当前用户未读的的工作汇报数
public class CountUnReadWorkReportsValRequest extends RestRequestBase {

    public CountUnReadWorkReportsValRequest(Context context, WorkReportOrgIdCommand command) {
        super(context, command);
        setApi("/workReport/countUnReadWorkReportsVal");
        setResponseClazz(CountUnReadWorkReportsValRestResponse.class);
    }
}
