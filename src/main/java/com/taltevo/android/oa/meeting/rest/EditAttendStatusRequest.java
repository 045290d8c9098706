/*
 * Sends an EditAttendStatusCommand to the /meeting/editAttendStatus endpoint through
 * RestRequestBase, without setting a response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.EditAttendStatusCommand;

public class EditAttendStatusRequest  extends RestRequestBase {
    public EditAttendStatusRequest(Context context, EditAttendStatusCommand req) {
        super(context, req);
        setApi("/meeting/editAttendStatus");
    }
}
