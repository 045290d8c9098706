/*
 * Builds a request for /remind/unSubscribeShareRemind from the unsubscribe command passed to the
 * base constructor; no response class is registered.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.UnSubscribeShareRemindCommand;

public class UnSubscribeShareRemindRequest extends RestRequestBase {

    public UnSubscribeShareRemindRequest(Context context, UnSubscribeShareRemindCommand callback) {
        super(context, callback);

        setApi("/remind/unSubscribeShareRemind");
    }
}
