/*
 * Sends a FlowFireButtonCommand to /flow/fireButton and expects a FireButtonRestResponse. After
 * the background result it posts the same TaskTodoContentView.UpdateEvent as the delete request.
 * It also carries a FlowStepType that the caller can set and read back; nothing in this class
 * reads it.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.FireButtonRestResponse;
import com.taltevo.rest.flow.FlowFireButtonCommand;
import com.taltevo.rest.flow.FlowStepType;

import org.greenrobot.eventbus.EventBus;

public class FireButtonRequest extends RestRequestBase {

    private static final String TAG = FireButtonRequest.class.getSimpleName();

    /**
     * Null unless setFlowStepType is called.
     */
    private FlowStepType flowStepType;

    public FireButtonRequest(Context context, FlowFireButtonCommand fireButtonCommand) {
        super(context, fireButtonCommand);

        setApi("/flow/fireButton");
        setResponseClazz(FireButtonRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Posted from whatever thread runs onBackgroundResult; each EventBus subscriber chooses
        // its own delivery thread.
        EventBus.getDefault().post(new TaskTodoContentView.UpdateEvent());
    }

    public void setFlowStepType(FlowStepType flowStepType) {
        this.flowStepType = flowStepType;
    }

    public FlowStepType getFlowStepType() {
        return this.flowStepType;
    }
}
