/*
 * Wraps a PunchMonthlyStatisticsByMemberCommand for the monthlyStatisticsByMember endpoint. The
 * constructor pairs the path with PunchMonthlyStatisticsByMemberRestResponse, the type the reply
 * is read into.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByMemberRestResponse;

public class MonthlyStatisticsByMemberRequest extends RestRequestBase {
    public MonthlyStatisticsByMemberRequest(Context context, PunchMonthlyStatisticsByMemberCommand commond){
        super(context, commond);
        setApi("/techpark/punch/monthlyStatisticsByMember");
        setResponseClazz(PunchMonthlyStatisticsByMemberRestResponse.class);
    }
}
