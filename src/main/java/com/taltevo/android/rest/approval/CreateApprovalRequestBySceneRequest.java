/*
 * Sends a CreateApprovalRequestBySceneCommand to /ui/approval/createApprovalRequestByScene. The
 * reply is parsed as ApprovalCreateApprovalRequestBySceneRestResponse, unlike the approve and
 * reject requests, which expect a StringRestResponse.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;

public class CreateApprovalRequestBySceneRequest extends RestRequestBase {
    public CreateApprovalRequestBySceneRequest(Context context, CreateApprovalRequestBySceneCommand command) {
        super(context, command);
        setApi("/ui/approval/createApprovalRequestByScene");
        setResponseClazz(ApprovalCreateApprovalRequestBySceneRestResponse.class);
    }
}
