/*
 * Lists door accesses for a user: the ListDoorAccessByUserCommand is passed to RestRequestBase
 * before the path and ListDoorAccessByUserRestResponse are set.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByUserCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByUserRestResponse;

public class ListDoorAccessByUserRequest extends RestRequestBase {
    public ListDoorAccessByUserRequest(Context context, ListDoorAccessByUserCommand command) {
        super(context, command);
        setApi("/aclink/listDoorAccessByUser");
        setResponseClazz(ListDoorAccessByUserRestResponse.class);
    }

    /**
     * Nothing beyond the base behaviour.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
