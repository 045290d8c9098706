package com.taltevo.android.modual.form.custom.post;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.modual.form.custom.ActivityCallback;

/**
 * Forms of modules with no handler of their own: the base outcomes, and no activity results.
 */
public class DefaultPostFormHandler extends BasePostFormHandler {

    public DefaultPostFormHandler(Activity activity, ActivityCallback activityCallback) {
        super(activity, activityCallback);
    }

    /**
     * This handler starts no activities, so it declines every result, whatever its request code.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
