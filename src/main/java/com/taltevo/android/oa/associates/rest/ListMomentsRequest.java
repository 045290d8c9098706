/*
 * Wraps a ListMomentsCommand as a request to the /enterprisemoment/listMoments path and names
 * ListMomentsRestResponse as its response class; the caller supplies the command and a Context.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.ListMomentsCommand;
import com.taltevo.rest.enterprisemoment.ListMomentsRestResponse;

public class ListMomentsRequest extends RestRequestBase {

    public ListMomentsRequest(Context context, ListMomentsCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/listMoments");
        setResponseClazz(ListMomentsRestResponse.class);
    }
}
