/*
 * Confirms that a device was linked by showing its name followed by a fixed suffix, and offers one
 * button to leave. Companion.actionActivity passes the name under EXTRA_DEVICE_NAME, and onCreate
 * reads it back.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

public final class QRActiveSuccessActivity extends BaseFragmentActivity {
    public static final String EXTRA_DEVICE_NAME = "device_name";
    public static final Companion Companion = new Companion();

    /**
     * Delegates to Companion.actionActivity, which starts this screen with name as the extra.
     */
    public static final void actionActivity(Context context, String name) {
        Companion.actionActivity(context, name);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aclink_activity_aclink_active_success);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
        String deviceName = getIntent().getStringExtra(EXTRA_DEVICE_NAME);
        // A missing extra becomes an empty string, so the length check below can run without a
        // null check.
        if (deviceName == null) {
            deviceName = "";
        }
        // An empty or missing name leaves tv_name with its layout text.
        if (deviceName.length() > 0) {
            TextView textView = (TextView) findViewById(R.id.tv_name);
            textView.setText(deviceName + " 已被关联到后台");
        }
        ((MaterialButton) findViewById(R.id.btn_continue_active)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Finishing closes only this screen and returns to the activity that started it.
                QRActiveSuccessActivity.this.finish();
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The name may be null, and onCreate then treats it like an empty string.
         */
        public final void actionActivity(Context context, String name) {
            Intent intent = new Intent(context, QRActiveSuccessActivity.class);
            intent.putExtra(EXTRA_DEVICE_NAME, name);
            context.startActivity(intent);
        }
    }
}
