/*
 * Decides what the user sees after an auth form is submitted. A successful submit opens the
 * address-verifying screen and closes the host activity, where the base class would open the form
 * viewer instead. Error code 900039 is shown as a non-pinned top tip built from a string resource,
 * and every other error is passed to the base class. Draft results go to the base class unchanged.
 */
package com.taltevo.android.modual.form.custom.post;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.AuthAddressVerifyingActivity;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

/**
 * 跳转校验流程
 */
public class AuthPostFormHandler extends BasePostFormHandler {

    public AuthPostFormHandler(Activity activity, ActivityCallback activityCallback) {
        super(activity, activityCallback);
    }

    @Override
    public void onPostFormDraftError(int errorCode, String errorDescription) {
        super.onPostFormDraftError(errorCode, errorDescription);
    }

    @Override
    public void onPostFormDraftSuccess(GeneralFormValueDTO result) {
        super.onPostFormDraftSuccess(result);
    }

    @Override
    public void onPostFormError(int errorCode, String errorDescription) {
        // The activity check is needed because onDestroy in the base class sets the activity to
        // null, and building the tip needs it to read the string resource.
        if (errorCode == 900039) {
            if (activity == null) {
                return;
            }
            TopTip.Param param = new TopTip.Param();
            param.message = activity.getString(R.string.auth_address_email_is_exist);
            param.pin = false;
            TopTip.show(activity, param);
        } else {
            super.onPostFormError(errorCode, errorDescription);
        }
    }

    /**
     * A null result or a cleared activity makes this a no-op, so the screen stays open.
     */
    @Override
    public void onPostFormSuccess(GeneralFormValueDTO result) {
        if (activity != null && result != null) {
            AuthAddressVerifyingActivity.actionActivity(activity, false);
            finish();
        }
    }

    /**
     * Reports every activity result as not handled by this handler.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

}
