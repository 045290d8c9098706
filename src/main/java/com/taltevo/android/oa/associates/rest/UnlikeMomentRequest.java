/*
 * Wraps an UnlikeMomentCommand as a request to the /enterprisemoment/unlikeMoment path; unlike
 * most requests in this package, it sets no response class.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.UnlikeMomentCommand;

public class UnlikeMomentRequest extends RestRequestBase {

    public UnlikeMomentRequest(Context context, UnlikeMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/unlikeMoment");
    }
}
