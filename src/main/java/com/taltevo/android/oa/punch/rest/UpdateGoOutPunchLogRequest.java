/*
 * Wraps an UpdateGoOutPunchLogCommand for the updateGoOutPunchLog endpoint. The constructor pairs
 * that path with PunchUpdateGoOutPunchLogRestResponse as the expected reply type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchUpdateGoOutPunchLogRestResponse;
import com.taltevo.rest.techpark.punch.UpdateGoOutPunchLogCommand;

public class UpdateGoOutPunchLogRequest extends RestRequestBase {
    private static final String TAG = UpdateGoOutPunchLogRequest.class.getSimpleName();

    public UpdateGoOutPunchLogRequest(Context context, UpdateGoOutPunchLogCommand command) {
        super(context, command);

        setApi("/techpark/punch/updateGoOutPunchLog");
        setResponseClazz(PunchUpdateGoOutPunchLogRestResponse.class);
    }
}
