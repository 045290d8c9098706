/*
 * Base for the button bar shown under a form: it keeps the host activity, form controller,
 * business data and two host callbacks, and builds the bar's view during construction via
 * initView. Subclasses add the submit button and its state handling, while posting form values
 * defaults to forwarding to the host callback.
 */
package com.taltevo.android.modual.form.custom.button;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.OnRequestForResultListener;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;

public abstract class BasePostFormButtonLayout implements FormLayoutController.OnFormListener, OnRequestForResultListener{

    public Activity activity;
    public View view;
    public ActivityCallback activityCallback;
    public FormLayoutController formLayoutController;
    public OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback;
    public String businessData;

    public BasePostFormButtonLayout(Activity activity, FormLayoutController formLayoutController, String businessData, OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback, ActivityCallback activityCallback) {
        this.activity = activity;
        this.formLayoutController = formLayoutController;
        this.businessData = businessData;
        this.onPostGeneralFormValuesCallback = onPostGeneralFormValuesCallback;
        this.activityCallback = activityCallback;
        // initView runs as the last step here, before any subclass field initializer or
        // constructor body, so a subclass must not give its view fields an initializer that would
        // overwrite what initView set.
        this.view = initView();
    }

    public abstract View initView();

    public View getView() {
        return view;
    }

    /**
     * Drops the references to the activity, controller, view and callbacks, so methods that read
     * them must not run afterwards; businessData is kept.
     */
    public void onDestroy() {
        activity = null;
        formLayoutController = null;
        view = null;
        onPostGeneralFormValuesCallback = null;
        activityCallback = null;
    }

    /**
     * Without an override the command goes back to the host unchanged; with no callback set it is
     * dropped.
     */
    public void postGeneralFormValues(PostGeneralFormValuesCommand cmd) {
        if (onPostGeneralFormValuesCallback != null) {
            onPostGeneralFormValuesCallback.postGeneralFormValues(cmd);
        }
    }

    public interface OnPostGeneralFormValuesCallback {
        void setPostFormValuesSuccess(boolean success);
        void postGeneralFormValues(PostGeneralFormValuesCommand cmd);
        void submit();
    }

    public abstract void updateBtnSubmit(int status);
}
