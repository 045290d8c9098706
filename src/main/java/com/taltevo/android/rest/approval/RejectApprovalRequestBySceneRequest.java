/*
 * Sends a RejectApprovalRequestBySceneCommand to /ui/approval/rejectApprovalRequestByScene and
 * parses the reply as StringRestResponse. It matches ApproveApprovalRequestBySceneRequest apart
 * from the command type and endpoint.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.approval.RejectApprovalRequestBySceneCommand;

public class RejectApprovalRequestBySceneRequest extends RestRequestBase {
    public RejectApprovalRequestBySceneRequest(Context context, RejectApprovalRequestBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/approval/rejectApprovalRequestByScene");
        setResponseClazz(StringRestResponse.class);
    }
}
