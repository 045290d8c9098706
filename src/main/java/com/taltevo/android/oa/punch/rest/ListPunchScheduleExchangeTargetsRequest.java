/*
 * Wraps a ListPunchScheduleExchangeTargetsCommand as a REST request. The constructor hands the
 * command to the base class, sets the endpoint path and names the response class that the base
 * request parses the reply into.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchScheduleExchangeTargetsCommand;
import com.taltevo.rest.techpark.punch.PunchListPunchScheduleExchangeTargetsRestResponse;

public class ListPunchScheduleExchangeTargetsRequest extends RestRequestBase {

    public static final String TAG = "ListPunchScheduleExchangeTargetsRequest";

    public ListPunchScheduleExchangeTargetsRequest(Context context, ListPunchScheduleExchangeTargetsCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/listPunchScheduleExchangeTargets");
        setResponseClazz(PunchListPunchScheduleExchangeTargetsRestResponse.class);
    }
}
