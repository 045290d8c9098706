/*
 * Wraps a ListPunchScheduleExchangeBackDateCommand as a REST request. The constructor hands the
 * command to the base class, sets the endpoint path and names the response class that the base
 * request parses the reply into.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchScheduleExchangeBackDateCommand;
import com.taltevo.rest.techpark.punch.PunchListPunchScheduleExchangeBackDateRestResponse;

public class ListPunchScheduleExchangeBackDateRequest extends RestRequestBase {

    public static final String TAG = "ListPunchScheduleExchangeTargetsRequest";

    public ListPunchScheduleExchangeBackDateRequest(Context context, ListPunchScheduleExchangeBackDateCommand cmd) {
        super(context, cmd);
        setApi("/techpark/punch/listPunchScheduleExchangeBackDate");
        setResponseClazz(PunchListPunchScheduleExchangeBackDateRestResponse.class);
    }
}
