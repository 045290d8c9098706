/*
 * Wraps a GetGoOutPunchLogCommand for the getGoOutPunchLog endpoint. The constructor pairs the
 * path with PunchGetGoOutPunchLogRestResponse, the type the reply is read into.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.GetGoOutPunchLogCommand;
import com.taltevo.rest.techpark.punch.PunchGetGoOutPunchLogRestResponse;

public class GetGoOutPunchLogRequest extends RestRequestBase {
    private static final String TAG = GetGoOutPunchLogRequest.class.getSimpleName();
    public GetGoOutPunchLogRequest(Context context, GetGoOutPunchLogCommand command) {
        super(context, command);

        setApi("/techpark/punch/getGoOutPunchLog");
        setResponseClazz(PunchGetGoOutPunchLogRestResponse.class);
    }
}
