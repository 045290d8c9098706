/*
 * Wraps a ListPunchMembersCommand for the listMembersOfDepartment endpoint. The constructor pairs
 * that path with PunchListMembersOfDepartmentRestResponse, the type the reply is read into.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchMembersCommand;
import com.taltevo.rest.techpark.punch.PunchListMembersOfDepartmentRestResponse;

public class ListMembersOfDepartmentRequest extends RestRequestBase {
    private static final String TAG = ListMembersOfDepartmentRequest.class.getSimpleName();

    public ListMembersOfDepartmentRequest(Context context, ListPunchMembersCommand comman) {
        super(context, comman);

        setApi("/techpark/punch/listMembersOfDepartment");
        setResponseClazz(PunchListMembersOfDepartmentRestResponse.class);
    }
}
