/*
 * Builds a request for /remind/updateRemindStatus from an UpdateRemindStatusCommand given to the
 * base constructor. It registers UpdateRemindStatusRestResponse as the response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.UpdateRemindStatusCommand;
import com.taltevo.rest.remind.UpdateRemindStatusRestResponse;

public class UpdateRemindStatusRequest extends RestRequestBase {

    public UpdateRemindStatusRequest(Context context, UpdateRemindStatusCommand callback) {
        super(context, callback);

        setApi("/remind/updateRemindStatus");
        setResponseClazz(UpdateRemindStatusRestResponse.class);
    }
}
