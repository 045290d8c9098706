/*
 * Sends a ListApprovalCategoryBySceneCommand to /ui/approval/listApprovalCategoryByScene and has
 * the reply parsed as ApprovalListApprovalCategoryBySceneRestResponse. Like the other scene
 * requests, it sets only the endpoint and response type.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalListApprovalCategoryBySceneRestResponse;

public class ListApprovalCategoryBySceneRequest extends RestRequestBase {
    public ListApprovalCategoryBySceneRequest(Context context, ListApprovalCategoryBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/approval/listApprovalCategoryByScene");
        setResponseClazz(ApprovalListApprovalCategoryBySceneRestResponse.class);
    }
}
