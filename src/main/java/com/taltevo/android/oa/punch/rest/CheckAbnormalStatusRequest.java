/*
 * Wraps a CheckAbnormalStatusCommand as a request to the checkAbnormalStatus endpoint. The
 * constructor pairs that path with PunchCheckAbnormalStatusRestResponse as the type the reply is
 * read into.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;

public class CheckAbnormalStatusRequest extends RestRequestBase {
    private static final String TAG = CheckAbnormalStatusRequest.class.getSimpleName();
    public CheckAbnormalStatusRequest(Context context, CheckAbnormalStatusCommand comman) {
        super(context, comman);

        setApi("/techpark/punch/checkAbnormalStatus");
        setResponseClazz(PunchCheckAbnormalStatusRestResponse.class);
    }


}
