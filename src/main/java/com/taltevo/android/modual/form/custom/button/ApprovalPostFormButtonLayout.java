/*
 * Provides the submit button for approval forms and sends the form values to the server itself
 * instead of handing them back to the host. Business data JSON is parsed once at construction into
 * a parameter object whose source id tags every post. postGeneralFormValues builds the combined
 * command and registers this class as the request's callback. The REST state callbacks then drive
 * the progress message and button state, and on success the screen opens the resulting workflow
 * case and finishes with RESULT_OK.
 */
package com.taltevo.android.modual.form.custom.button;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.oa.approval.rest.OAPostGeneralFormValuesRequest;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.PostGeneralFormValuesRestResponse;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.rest.techpark.punch.PostEnterpriseApprovalFormValuesCommand;
import com.taltevo.rest.techpark.punch.PostEnterpriseApprovalFormValuesResponse;

public class ApprovalPostFormButtonLayout extends BasePostFormButtonLayout implements RestCallback {
    public SubmitButton btnSubmit;
    public PunchFormV2Parameter mPunchFormV2Parameter;

    public ApprovalPostFormButtonLayout(Activity activity, FormLayoutController formLayoutController, String businessData, OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback, ActivityCallback activityCallback) {
        super(activity, formLayoutController, businessData, onPostGeneralFormValuesCallback, activityCallback);
        // Empty or unparseable business data falls back to an empty parameter object, so the field
        // is never null after construction, though its source id may then be unset.
        if (!TextUtils.isEmpty(businessData)) {
            try {
                mPunchFormV2Parameter = GsonHelper.fromJson(businessData, PunchFormV2Parameter.class);
            } catch (Exception e) {
                mPunchFormV2Parameter = new PunchFormV2Parameter();
            }
        } else {
            mPunchFormV2Parameter = new PunchFormV2Parameter();
        }
    }

    @Override
    public View initView() {
        // Runs from the base constructor, before this class's constructor body, so it may only
        // rely on fields set by the base class.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_default_post_form_button_layout, null);
        btnSubmit = (SubmitButton)view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The click only notifies the host; the request itself is sent from
                // postGeneralFormValues.
                if (onPostGeneralFormValuesCallback != null) {
                    onPostGeneralFormValuesCallback.submit();
                }
            }
        });

        return view;
    }

    @Override
    public void onRequireInputCheck(boolean requireInputCheck) {
        // State 1 when the flag is true, 0 otherwise; the same 1 is restored after a request ends,
        // and 2 is used while one runs.
        btnSubmit.updateState(requireInputCheck ? 1 : 0);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns false, so no activity result is consumed here.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        activityCallback.progressHide();
        // Marks the post as successful on the host before navigating away.
        onPostGeneralFormValuesCallback.setPostFormValuesSuccess(true);
        btnSubmit.updateState(1);

        // Assumes the response belongs to the request built in postGeneralFormValues; any other
        // response type would throw ClassCastException.
        PostEnterpriseApprovalFormValuesResponse data = ((PostGeneralFormValuesRestResponse) response).getResponse();
        // Null ids become 0, so a response without a flow id still opens the detail route, with
        // flowCaseId=0.
        long flowId = data.getFlowId() == null ? 0 : data.getFlowId();
        long moduleId = data.getModuleId() == null ? 0 : data.getModuleId();
        String moduleType = data.getModuleType() == null ? "" : data.getModuleType();
        // The route carries the flow case id, the module id and the applier user code, so the new
        // case opens with the applier user type.
        Router.open(activity, "zl://workflow/detail?flowCaseId=" + flowId+"&moduleId="+moduleId+"&flowUserType="+FlowUserType.APPLIER.getCode());

        // Sets RESULT_OK before finishing so the screen that started this one can tell that a
        // submission succeeded.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        activityCallback.progressHide();
        // The server's error description is shown as-is, and the button returns to state 1 so the
        // user can retry.
        ToastManager.showToastShort(activity, errorDescription);

        btnSubmit.updateState(1);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only RUNNING and QUIT are handled; other states leave the progress message and button as
        // they are.
        switch (state) {
            case RUNNING:
                activityCallback.progressShow(activity.getString(R.string.waiting));
                btnSubmit.updateState(2);
                break;
            case QUIT:
                activityCallback.progressHide();
                btnSubmit.updateState(1);
                break;
        }
    }

    @Override
    public void postGeneralFormValues(PostGeneralFormValuesCommand cmd) {

        // A new submission (no flow case yet) must not carry a form value id
        if (cmd.getFlowCaseId() == null || cmd.getFlowCaseId() == 0L) {
            cmd.setFormValueId(null);
        }

        // Wraps the form values and an approval command into one request. The approval part is
        // typed as a general approval owned by an organization, whose id is copied from cmd to
        // both owner and org id, with the source id taken from the business data.
        PostEnterpriseApprovalFormValuesCommand command = new PostEnterpriseApprovalFormValuesCommand();
        PostGeneralFormValCommand postCmd = new PostGeneralFormValCommand();
        postCmd.setSourceType(GeneralFormSourceType.GENERAL_APPROVE.getCode());
        postCmd.setOwnerType(EntityType.ORGANIZATIONS.getCode());
        postCmd.setSourceId(mPunchFormV2Parameter.getSourceId());
        postCmd.setOwnerId(cmd.getOrganizationId());
        postCmd.setOrgId(cmd.getOrganizationId());
        command.setPostFormValueCommand(cmd);
        command.setPostApprovalCommand(postCmd);
        // Registering this as the callback routes the result to onRestComplete or onRestError, and
        // passing the request to activityCallback.call lets the host track it and cancel it.
        OAPostGeneralFormValuesRequest request = new OAPostGeneralFormValuesRequest(activity, command);
        request.setRestCallback(this);
        activityCallback.call(request.call());
    }

    @Override
    public void updateBtnSubmit(int status) {
        btnSubmit.updateState(status);
    }

}
