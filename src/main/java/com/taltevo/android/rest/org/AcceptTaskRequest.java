/*
 * Sends an accept action for a processing-task command to the acceptTask endpoint and expects an
 * OrgProcessingTaskRestResponse, with nothing done after base handling, so callers read the reply
 * themselves.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.organization.OrgProcessingTaskRestResponse;
import com.taltevo.rest.ui.organization.ProcessingTaskCommand;

public class AcceptTaskRequest extends RestRequestBase {
    public AcceptTaskRequest(Context context, ProcessingTaskCommand command) {
        super(context, command);
        setApi("/ui/org/acceptTask");
        setResponseClazz(OrgProcessingTaskRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();


    }
}
