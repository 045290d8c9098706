/*
 * Sends a CancelLeaveCommand to the /meeting/cancelLeave endpoint through RestRequestBase, without
 * setting a response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CancelLeaveCommand;

public class CancelLeaveRequest extends RestRequestBase {
    public CancelLeaveRequest(Context context, CancelLeaveCommand req) {
        super(context, req);
        setApi("/meeting/cancelLeave");
    }
}
