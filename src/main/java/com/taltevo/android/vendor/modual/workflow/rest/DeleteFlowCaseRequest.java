/*
 * Sends a DeleteFlowCaseCommand to /flow/deleteFlowCase and reads the reply only as a
 * RestResponseBase. Once the base class has handled the background result, it posts a
 * TaskTodoContentView.UpdateEvent on the default EventBus so that subscribers can refresh the
 * to-do content.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.DeleteFlowCaseCommand;

import org.greenrobot.eventbus.EventBus;

public class DeleteFlowCaseRequest extends RestRequestBase {

    private static final String TAG = DeleteFlowCaseRequest.class.getSimpleName();

    public DeleteFlowCaseRequest(Context context, DeleteFlowCaseCommand deleteFlowCaseCommand) {
        super(context, deleteFlowCaseCommand);

        setApi("/flow/deleteFlowCase");
        setResponseClazz(RestResponseBase.class);
    }

    @Override
    protected void onBackgroundResult() {
        // The base handling runs first, so the update event goes out only after it has finished.
        super.onBackgroundResult();
        EventBus.getDefault().post(new TaskTodoContentView.UpdateEvent());
    }
}
