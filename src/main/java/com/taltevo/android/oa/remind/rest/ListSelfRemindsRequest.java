/*
 * Builds a request for /remind/listSelfReminds from a ListSelfRemindCommand handed to the base
 * constructor. It registers ListSelfRemindsRestResponse as the response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListSelfRemindCommand;
import com.taltevo.rest.remind.ListSelfRemindsRestResponse;

public class ListSelfRemindsRequest extends RestRequestBase {

    public ListSelfRemindsRequest(Context context, ListSelfRemindCommand callback) {
        super(context, callback);

        setApi("/remind/listSelfReminds");
        setResponseClazz(ListSelfRemindsRestResponse.class);
    }
}
