/*
 * Wraps a DeleteMomentCommand as a request to the /enterprisemoment/deleteMoment path; unlike most
 * requests in this package, it sets no response class.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.DeleteMomentCommand;

public class DeleteMomentRequest extends RestRequestBase {

    public DeleteMomentRequest(Context context, DeleteMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/deleteMoment");
    }
}
