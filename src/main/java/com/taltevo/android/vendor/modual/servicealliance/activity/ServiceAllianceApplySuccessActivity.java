/*
 * Displays a fixed success screen after an application is submitted; actionActivity starts it
 * without extras, and onCreate only inflates its layout.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

public class ServiceAllianceApplySuccessActivity extends BaseFragmentActivity {

    /**
     * Called by the apply form right before that form finishes.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ServiceAllianceApplySuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_apply_success);
    }
}
