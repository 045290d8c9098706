/*
 * Sends an ApproveApprovalRequesBySceneCommand to /ui/approval/approveApprovalRequestByScene and
 * parses the reply as StringRestResponse, the same reply type RejectApprovalRequestBySceneRequest
 * uses.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.approval.ApproveApprovalRequesBySceneCommand;

public class ApproveApprovalRequestBySceneRequest extends RestRequestBase {
    public ApproveApprovalRequestBySceneRequest(Context context, ApproveApprovalRequesBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/approval/approveApprovalRequestByScene");
        setResponseClazz(StringRestResponse.class);
    }
}
