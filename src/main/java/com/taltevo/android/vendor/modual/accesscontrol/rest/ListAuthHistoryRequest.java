/*
 * Fetches authorization history: it takes a ListDoorAuthCommand, not a history-specific command,
 * and pairs it with the listAuthHistory path and ListAuthHistoryRestResponse.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;

public class ListAuthHistoryRequest extends RestRequestBase {
    public ListAuthHistoryRequest(Context context, ListDoorAuthCommand command) {
        super(context, command);
        setApi("/aclink/listAuthHistory");
        setResponseClazz(ListAuthHistoryRestResponse.class);
    }

    /**
     * Defers wholly to the base class.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
