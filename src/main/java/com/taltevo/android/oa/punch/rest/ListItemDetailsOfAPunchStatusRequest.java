/*
 * Wraps a ListPunchStatusItemDetailCommand for the listItemDetailsOfAPunchStatus endpoint. The
 * constructor pairs the path with PunchListItemDetailsOfAPunchStatusRestResponse as the expected
 * reply type.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchStatusItemDetailCommand;
import com.taltevo.rest.techpark.punch.PunchListItemDetailsOfAPunchStatusRestResponse;

public class ListItemDetailsOfAPunchStatusRequest extends RestRequestBase {

    public ListItemDetailsOfAPunchStatusRequest(Context context, ListPunchStatusItemDetailCommand comman) {
        super(context, comman);

        setApi("/techpark/punch/listItemDetailsOfAPunchStatus");
        setResponseClazz(PunchListItemDetailsOfAPunchStatusRestResponse.class);
    }

}
