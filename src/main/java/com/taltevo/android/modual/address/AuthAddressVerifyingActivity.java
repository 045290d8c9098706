package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * 地址认证已提交：提示等待审核
 */
public class AuthAddressVerifyingActivity extends BaseFragmentActivity {

    private static final String KEY_ACTIVE = "active";

    /**
     * active picks the message: true shows the active text, false the waiting-for-review text.
     */
    public static void actionActivity(Activity activity, boolean active) {
        Intent intent = new Intent(activity, AuthAddressVerifyingActivity.class);
        intent.putExtra(KEY_ACTIVE, active);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTip = new TextView(this);
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_large);
        tvTip.setPadding(padding, padding, padding, padding);
        tvTip.setGravity(Gravity.CENTER);
        // A missing extra counts as false, so the waiting message is the default.
        tvTip.setText(getIntent().getBooleanExtra(KEY_ACTIVE, false) ? R.string.auth_address_active : R.string.auth_address_waiting);
        setContentView(tvTip);
    }
}
