/*
 * Sends an ActivityConfirmCommand to /activity/confirm and parses the reply as
 * ConfirmRestResponse.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityConfirmCommand;
import com.taltevo.rest.activity.ConfirmRestResponse;

public class ConfirmRequest extends RestRequestBase{

    public ConfirmRequest(Context context, ActivityConfirmCommand confirmCommand) {
        super(context, confirmCommand);
        setApi("/activity/confirm");
        setResponseClazz(ConfirmRestResponse.class);
    }

    /**
     * Only delegates to the base handler, so confirming changes no local cache.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
