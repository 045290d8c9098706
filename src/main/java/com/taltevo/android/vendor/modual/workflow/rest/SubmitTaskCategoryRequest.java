/*
 * Sends a SubmitTaskCategoryCommand through RestRequestBase to /pmtask/submitTaskCategory; the
 * reply class is the shared StringResultRestResponse rather than a type specific to this command.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.sdk.message.core.client.StringResultRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.SubmitTaskCategoryCommand;

public class SubmitTaskCategoryRequest extends RestRequestBase {

    public SubmitTaskCategoryRequest(Context context, SubmitTaskCategoryCommand request) {
        super(context, request);

        setApi("/pmtask/submitTaskCategory");
        setResponseClazz(StringResultRestResponse.class);
    }
}
