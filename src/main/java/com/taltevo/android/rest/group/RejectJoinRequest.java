/*
 * Sends a reject-join command to /group/rejectJoinRequest, expects a StringRestResponse, and keeps
 * the command's reject text readable through getRejectText.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.RejectJoinGroupRequestCommand;

public class RejectJoinRequest extends RestRequestBase {
    private String rejectText;
    public RejectJoinRequest(Context context, RejectJoinGroupRequestCommand command) {
        super(context, command);
        // The command is read directly here, so it must be non-null; the text is captured once, at
        // construction.
        this.rejectText = command.getRejectText();

        setApi("/group/rejectJoinRequest");
        setResponseClazz(StringRestResponse.class);
    }

    public String getRejectText() {
        return rejectText;
    }
}
