/*
 * Wraps a ListMomentMessagesCommand as a request to the /enterprisemoment/listMomentMessages path
 * and names ListMomentMessagesRestResponse as its response class; the caller supplies the command
 * and a Context.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesCommand;
import com.taltevo.rest.enterprisemoment.ListMomentMessagesRestResponse;

public class ListMomentMessagesRequest extends RestRequestBase {

    public ListMomentMessagesRequest(Context context, ListMomentMessagesCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/listMomentMessages");
        setResponseClazz(ListMomentMessagesRestResponse.class);
    }
}
