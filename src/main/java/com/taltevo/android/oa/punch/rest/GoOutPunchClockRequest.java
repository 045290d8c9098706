/*
 * Wraps a GoOutPunchClockCommand for the goOutPunchClock endpoint. The constructor pairs that path
 * with PunchGoOutPunchClockRestResponse as the expected reply type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.GoOutPunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGoOutPunchClockRestResponse;

public class GoOutPunchClockRequest extends RestRequestBase {

    private static final String TAG = GoOutPunchClockRequest.class.getSimpleName();

    public GoOutPunchClockRequest(Context context, GoOutPunchClockCommand commonds) {
        super(context, commonds);

        setApi("/techpark/punch/goOutPunchClock");
        setResponseClazz(PunchGoOutPunchClockRestResponse.class);
    }
}
