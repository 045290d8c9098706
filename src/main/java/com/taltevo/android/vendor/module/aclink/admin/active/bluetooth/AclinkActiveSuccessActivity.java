/*
 * Shows that a door reader was activated, displaying the device name passed in the launch intent.
 * Tapping continue posts ActiveResultEvent(true) on the default EventBus, which closes subscribers
 * such as the QR screen, and then finishes this screen. It registers with EventBus in onCreate and
 * unregisters in onDestroy, each guarded by an isRegistered check.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class AclinkActiveSuccessActivity extends BaseFragmentActivity {

    public static final String TAG = AclinkActiveActivity.class.getSimpleName();
    public MaterialButton mBtnContinue;
    public static final String EXTRA_DEVICE_NAME = "device_name";
    public String mDeviceName;
    public TextView mTvName;

    /**
     * The name is stored under EXTRA_DEVICE_NAME, which parseArguments reads back.
     */
    public static void actionActivity(Context context, String name) {
        Intent intent = new Intent(context, AclinkActiveSuccessActivity.class);
        intent.putExtra(EXTRA_DEVICE_NAME, name);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_active_success);
        //解决状态栏颜色
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // The guard keeps this instance from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Arguments are parsed before initView because initView displays mDeviceName.
        parseArguments();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        mTvName = findViewById(R.id.tv_name);
        mBtnContinue = findViewById(R.id.btn_continue_active);
        // A null name leaves the layout's default text in place.
        if (null != mDeviceName) {
            mTvName.setText(mDeviceName);
        }
        mBtnContinue.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The event is posted before finish so the earlier screens close as well.
                EventBus.getDefault().post(new ActiveResultEvent(true));
                finish();
            }
        });
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDeviceName = intent.getStringExtra(EXTRA_DEVICE_NAME);
    }
}
