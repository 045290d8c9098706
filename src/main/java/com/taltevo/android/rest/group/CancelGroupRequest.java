/*
 * Cancels a group request through /group/cancelGroupRequest with a CancelGroupRequestCommand and
 * expects a StringRestResponse; the base class handles the result.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.CancelGroupRequestCommand;

public class CancelGroupRequest extends RestRequestBase {
    public CancelGroupRequest(Context context, CancelGroupRequestCommand query) {

        super(context, query);
        setApi("/group/cancelGroupRequest");
        setResponseClazz(StringRestResponse.class);
    }
}
