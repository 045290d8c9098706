/*
 * Sends an AskForLeaveCommand to the /meeting/askForLeave endpoint through RestRequestBase,
 * without setting a response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.AskForLeaveCommand;

public class AskForLeaveRequest extends RestRequestBase {
    public AskForLeaveRequest(Context context, AskForLeaveCommand req) {
        super(context, req);
        setApi("/meeting/askForLeave");
    }
}
