/*
 * Sends a request to /ui/approval/listMyApprovalsByScene and has the reply parsed as
 * ApprovalListMyApprovalsBySceneRestResponse.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.approval.ApprovalListMyApprovalsBySceneRestResponse;

public class ListMyApprovalsBySceneRequest extends RestRequestBase {

    private static final String TAG = ListMyApprovalsBySceneRequest.class.getSimpleName();

    /**
     * The command is typed as a plain Object, unlike the other scene requests, so any command
     * class compiles here.
     */
    public ListMyApprovalsBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/approval/listMyApprovalsByScene");
        setResponseClazz(ApprovalListMyApprovalsBySceneRestResponse.class);
    }
}
