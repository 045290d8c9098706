/*
 * Wraps a ListPunchStatusMembersCommand as a request to the listMembersOfAPunchStatus endpoint,
 * despite the class name. The constructor pairs that path with
 * PunchListMembersOfAPunchStatusRestResponse as the reply type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersCommand;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchStatusRestResponse;

/*************************
 * 获取某状态统计列表
 *************************/
public class ListPunchOfAPunchStatusRequest extends RestRequestBase {
    private static final String TAG = ListPunchOfAPunchStatusRequest.class.getSimpleName();

    public ListPunchOfAPunchStatusRequest(Context context, ListPunchStatusMembersCommand command) {
        super(context, command);

        setApi("/techpark/punch/listMembersOfAPunchStatus");
        setResponseClazz(PunchListMembersOfAPunchStatusRestResponse.class);
    }

}
