/*
 * Sends an ActivityRejectCommand to /activity/reject, setting no response class and doing no
 * result handling of its own.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityRejectCommand;

public class RejectRequest extends RestRequestBase{

    public RejectRequest(Context context, ActivityRejectCommand rejectCommand) {
        super(context, rejectCommand);
        setApi("/activity/reject");
    }
}
