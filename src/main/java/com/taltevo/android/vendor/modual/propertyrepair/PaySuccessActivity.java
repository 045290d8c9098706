package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;

import com.taltevo.android.base.FragmentLaunch;

/**
 * Opens the pay success page (PaySuccessFragment) from a task's page, for a result under request
 * code 10001, on which the task's page reloads the case.
 */
public class PaySuccessActivity {

    /**
     * The task's page compares the requestCode in its onActivityResult with this value to know the
     * pay success page closed.
     */
    public static final int REQUEST_CODE = 10001;

    public static void actionActivityForResult(Activity activity) {
        FragmentLaunch.launchForResult(activity, PaySuccessFragment.class.getName(), null, REQUEST_CODE);
    }
}
