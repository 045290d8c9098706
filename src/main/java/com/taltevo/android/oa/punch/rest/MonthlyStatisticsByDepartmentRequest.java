/*
 * Wraps a PunchMonthlyStatisticsByDepartmentCommand for the monthlyStatisticsByDepartment
 * endpoint. The constructor pairs the path with PunchMonthlyStatisticsByDepartmentRestResponse as
 * the expected reply type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentRestResponse;

public class MonthlyStatisticsByDepartmentRequest extends RestRequestBase {
    public MonthlyStatisticsByDepartmentRequest(Context context, PunchMonthlyStatisticsByDepartmentCommand commond){
        super(context, commond);
        setApi("/techpark/punch/monthlyStatisticsByDepartment");
        setResponseClazz(PunchMonthlyStatisticsByDepartmentRestResponse.class);
    }
}
