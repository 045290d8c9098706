/*
 * Wraps a PunchDailyStatisticsByDepartmentCommand for the dailyStatisticsByDepartment endpoint.
 * The constructor pairs the path with PunchDailyStatisticsByDepartmentRestResponse as the expected
 * reply type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchDailyStatisticsByDepartmentRestResponse;

public class DailyStatisticsByDepartmentRequest extends RestRequestBase {
    public DailyStatisticsByDepartmentRequest(Context context, PunchDailyStatisticsByDepartmentCommand commond){
        super(context, commond);
        setApi("/techpark/punch/dailyStatisticsByDepartment");
        setResponseClazz(PunchDailyStatisticsByDepartmentRestResponse.class);
    }
}
