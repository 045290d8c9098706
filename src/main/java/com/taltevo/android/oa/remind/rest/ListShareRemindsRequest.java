/*
 * Builds a request for /remind/listShareReminds from a ListShareRemindCommand handed to the base
 * constructor. It registers ListShareRemindsRestResponse as the response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListShareRemindCommand;
import com.taltevo.rest.remind.ListShareRemindsRestResponse;

public class ListShareRemindsRequest extends RestRequestBase {

    public ListShareRemindsRequest(Context context, ListShareRemindCommand callback) {
        super(context, callback);

        setApi("/remind/listShareReminds");
        setResponseClazz(ListShareRemindsRestResponse.class);
    }
}
