/*
 * Request listing door accesses for a group id, built from a ListDoorAccessByGroupIdCommand with
 * the listDoorAccessByGroupId path and its matching response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdRestResponse;

public class ListDoorAccessByGroupIdRequest extends RestRequestBase {
    public ListDoorAccessByGroupIdRequest(Context context, ListDoorAccessByGroupIdCommand command) {
        super(context, command);
        setApi("/aclink/listDoorAccessByGroupId");
        setResponseClazz(ListDoorAccessByGroupIdRestResponse.class);
    }

    /**
     * Keeps the base background handling unchanged.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
