/*
 * Sends a grab action for a processing-task command to the grabTask endpoint, and keeps the Post
 * handed in by the caller. The reply is typed as OrgProcessingTaskRestResponse and gets only the
 * base result handling.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.organization.OrgProcessingTaskRestResponse;
import com.taltevo.rest.ui.organization.ProcessingTaskCommand;

public class GrabTaskRequest extends RestRequestBase {
    private Post post;

    public GrabTaskRequest(Context context, ProcessingTaskCommand command, Post post) {
        super(context, command);
        setApi("/ui/org/grabTask");
        setResponseClazz(OrgProcessingTaskRestResponse.class);
        this.post = post;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
