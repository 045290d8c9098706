/*
 * Builds a request for /remind/deleteRemind, passing the command to the base constructor; no
 * response class is set.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.DeleteRemindCommand;

public class DeleteRemindRequest extends RestRequestBase {

    public DeleteRemindRequest(Context context, DeleteRemindCommand callback) {
        super(context, callback);

        setApi("/remind/deleteRemind");
    }
}
