/*
 * Builds a request for /remind/subscribeShareRemind from the subscribe command passed to the base
 * constructor; no response class is set.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.SubscribeShareRemindCommand;

public class SubscribeShareRemindRequest extends RestRequestBase {

    public SubscribeShareRemindRequest(Context context, SubscribeShareRemindCommand callback) {
        super(context, callback);

        setApi("/remind/subscribeShareRemind");
    }
}
