/*
 * Wraps a LikeMomentCommand as a request to the /enterprisemoment/likeMoment path; unlike most
 * requests in this package, it sets no response class.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.LikeMomentCommand;

public class LikeMomentRequest extends RestRequestBase {

    public LikeMomentRequest(Context context, LikeMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/likeMoment");
    }
}
