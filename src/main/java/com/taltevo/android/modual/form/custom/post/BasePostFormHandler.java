/*
 * Holds the default reactions to draft and submit results. Errors become toasts carrying the
 * server description. A saved draft shows a fixed toast and closes the activity. A successful
 * submit opens the form viewer with the returned id, then closes the activity. The handler keeps
 * the activity and callback only until onDestroy clears them, and after that finish and the
 * success path do nothing.
 */
package com.taltevo.android.modual.form.custom.post;

import android.app.Activity;

import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.OnRequestForResultListener;
import com.taltevo.android.modual.form.ui.FormViewerFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

public abstract class BasePostFormHandler implements OnRequestForResultListener{

    public Activity activity;
    public ActivityCallback activityCallback;

    /**
     * PostFormCallbackMapping builds subclasses by reflection through this exact (Activity,
     * ActivityCallback) signature, so each subclass needs a public constructor with it.
     */
    public BasePostFormHandler(Activity activity, ActivityCallback activityCallback) {
        this.activity = activity;
        this.activityCallback = activityCallback;
    }

    public void onPostFormDraftError(int errorCode, String errorDescription) {
        ToastManager.show(activity, errorDescription);
    }

    public void onPostFormDraftSuccess(GeneralFormValueDTO result) {
        ToastManager.show(activity, "保留成功");
        finish();
    }

    public void onPostFormError(int errorCode, String errorDescription) {
        ToastManager.show(activity, errorDescription);
    }

    public void onPostFormSuccess(GeneralFormValueDTO result) {
        if (activity != null && result != null) {
            FormViewerFragment.actionActivity(activity, result.getId(), false);
            finish();
        }
    }

    /**
     * Skips the call when the activity has been cleared or is already finishing, so a late result
     * cannot finish it twice.
     */
    public void finish() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }

    }

    /**
     * Call this when the host is torn down, so the handler no longer holds the activity; later
     * success callbacks then stop early.
     */
    public void onDestroy() {
        activity = null;
        activityCallback = null;
    }

}
