/*
 * Request for the list of door access groups; the constructor forwards the
 * ListDoorAccessGroupCommand and then fixes the path and response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRestResponse;

public class ListDoorAccessGroupRequest extends RestRequestBase {
    public ListDoorAccessGroupRequest(Context context, ListDoorAccessGroupCommand command) {
        super(context, command);
        setApi("/aclink/listDoorAccessGroup");
        setResponseClazz(ListDoorAccessGroupRestResponse.class);
    }

    /**
     * Behaves exactly as the base class does.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
