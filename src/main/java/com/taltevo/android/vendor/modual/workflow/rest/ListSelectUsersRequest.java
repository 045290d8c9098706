/*
 * Sends a ListSelectUsersCommand to /flow/listSelectUsers and decodes the reply as
 * ListSelectUsersRestResponse; it overrides no callback, so sending and result handling stay with
 * RestRequestBase.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListSelectUsersCommand;
import com.taltevo.rest.flow.ListSelectUsersRestResponse;

public class ListSelectUsersRequest extends RestRequestBase {

    private static final String TAG = ListSelectUsersRequest.class.getSimpleName();

    public ListSelectUsersRequest(Context context, ListSelectUsersCommand listSelectUsersCommand) {
        super(context, listSelectUsersCommand);

        setApi("/flow/listSelectUsers");
        setResponseClazz(ListSelectUsersRestResponse.class);
    }
}
