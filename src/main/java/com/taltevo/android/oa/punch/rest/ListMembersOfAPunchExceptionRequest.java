/*
 * Wraps a ListPunchExceptionRequestMembersCommand for the listMembersOfAPunchExceptionRequest
 * endpoint. The constructor sets that path and
 * PunchListMembersOfAPunchExceptionRequestRestResponse as the reply type, adding no handling
 * beyond RestRequestBase.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersCommand;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchExceptionRequestRestResponse;

/*************************
 * 获取补卡申请统计详情列表
 *************************/
public class ListMembersOfAPunchExceptionRequest extends RestRequestBase {
    private static final String TAG = ListMembersOfAPunchExceptionRequest.class.getSimpleName();

    public ListMembersOfAPunchExceptionRequest(Context context, ListPunchExceptionRequestMembersCommand commonds) {
        super(context, commonds);

        setApi("/techpark/punch/listMembersOfAPunchExceptionRequest");
        setResponseClazz(PunchListMembersOfAPunchExceptionRequestRestResponse.class);
    }
}
