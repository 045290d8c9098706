/*
 * Wraps a CheckUserStatisticPrivilegeCommand for the checkUserStatisticPrivilege endpoint. The
 * constructor pairs the path with PunchCheckUserStatisticPrivilegeRestResponse as the expected
 * reply type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeCommand;
import com.taltevo.rest.techpark.punch.PunchCheckUserStatisticPrivilegeRestResponse;

public class CheckUserStatisticPrivilegeRequest extends RestRequestBase {
    public CheckUserStatisticPrivilegeRequest(Context context, CheckUserStatisticPrivilegeCommand commond){
        super(context, commond);
        setApi("/techpark/punch/checkUserStatisticPrivilege");
        setResponseClazz(PunchCheckUserStatisticPrivilegeRestResponse.class);
    }
}
