/*
 * Sends a ListApprovalLogAndFlowOfRequestBySceneCommand to
 * /ui/approval/listApprovalLogAndFlowOfRequestByScene. The reply is parsed as
 * ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse, and no other behaviour is added.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.approval.ListApprovalLogAndFlowOfRequestBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse;

public class ListApprovalLogAndFlowOfRequestBySceneRequest extends RestRequestBase {
    /**
     * Holds the simple class name, ListApprovalLogAndFlowOfRequestBySceneRequest, computed once
     * when the class loads.
     */
    private static final String TAG = ListApprovalLogAndFlowOfRequestBySceneRequest.class.getSimpleName();
    public ListApprovalLogAndFlowOfRequestBySceneRequest(Context context, ListApprovalLogAndFlowOfRequestBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/approval/listApprovalLogAndFlowOfRequestByScene");
        setResponseClazz(ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse.class);
    }
}
