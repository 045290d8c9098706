/*
 * Default submit button bar for forms with no module-specific layout. It inflates the shared
 * button layout and forwards clicks to the host's submit(). It sends no request of its own and
 * relies on the inherited postGeneralFormValues to hand the command back to the host.
 */
package com.taltevo.android.modual.form.custom.button;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;

public class DefaultPostFormButtonLayout extends BasePostFormButtonLayout {
    public SubmitButton btnSubmit;

    public DefaultPostFormButtonLayout(Activity activity, FormLayoutController formLayoutController, String businessData, OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback, ActivityCallback activityCallback) {
        super(activity, formLayoutController, businessData, onPostGeneralFormValuesCallback, activityCallback);
    }

    @Override
    public View initView() {
        // Called from the base constructor, so btnSubmit is set before this subclass's constructor
        // body runs; the field has no initializer, which keeps that value.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_default_post_form_button_layout, null);
        btnSubmit = (SubmitButton)view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (onPostGeneralFormValuesCallback != null) {
                    onPostGeneralFormValuesCallback.submit();
                }
            }
        });
        return view;
    }

    @Override
    public void onRequireInputCheck(boolean requireInputCheck) {
        // A true flag sets state 1, false sets state 0.
        btnSubmit.updateState(requireInputCheck ? 1 : 0);
    }

    @Override
    public void updateBtnSubmit(int status) {
        btnSubmit.updateState(status);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns false, so no activity result is handled here.
        return false;
    }
}
