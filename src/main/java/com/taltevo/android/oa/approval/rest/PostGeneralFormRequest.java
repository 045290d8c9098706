/*
 * Submits general form values to the general_form endpoint and decodes the reply as
 * PostGeneralFormRestResponse. It overrides the base background result hook to post an event on
 * the default EventBus.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.general_form.PostGeneralFormRestResponse;

import org.greenrobot.eventbus.EventBus;

public class PostGeneralFormRequest extends RestRequestBase {

    public PostGeneralFormRequest(Context context, PostGeneralFormValCommand request) {
        super(context, request);
        setApi("/general_form/postGeneralForm");
        setResponseClazz(PostGeneralFormRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Base handling runs first; subscribers then receive the event on the thread that their
        // EventBus mode selects.
        super.onBackgroundResult();
        //返回结果时 通知TaskTodoContentView 更新
        EventBus.getDefault().post(new TaskTodoContentView.UpdateEvent());
    }
}
