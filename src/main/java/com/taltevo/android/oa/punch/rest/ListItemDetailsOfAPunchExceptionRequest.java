/*
 * Wraps a ListPunchExceptionRequestItemDetailCommand as a call to the
 * listItemDetailsOfAPunchExceptionRequest endpoint. The constructor sets the path and
 * PunchListItemDetailsOfAPunchExceptionRequestRestResponse as the reply type; no response handling
 * is added beyond RestRequestBase.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestItemDetailCommand;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchExceptionRequestRestResponse;

/*************************
 * 获取补卡申请列表
 *************************/
public class ListItemDetailsOfAPunchExceptionRequest extends RestRequestBase {
    private static final String TAG = AddPunchPointsRequest.class.getSimpleName();

    public ListItemDetailsOfAPunchExceptionRequest(Context context, ListPunchExceptionRequestItemDetailCommand commonds) {
        super(context, commonds);

        setApi("/techpark/punch/listItemDetailsOfAPunchExceptionRequest");
        setResponseClazz(PunchListItemDetailsOfAPunchExceptionRequestRestResponse.class);
    }
}
