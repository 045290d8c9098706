/*
 * Shows a configuration code received through an Intent extra, with each of its first six
 * characters in its own text box. Callers use the static actionActivity, which forwards to
 * Companion. Companion puts the string under the key "code", and onCreate reads it back with that
 * same key.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import kotlin.text.StringsKt;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Shows a six-character configuration code, one character per box.
 */
public final class ConfigCodeActivity extends BaseFragmentActivity {
    /**
     * Intent extra key for the code. Companion.actionActivity writes the same literal value.
     */
    public static final String EXTRA_CODE = "code";
    public static final Companion Companion = new Companion();

    /**
     * Delegates to Companion.actionActivity, which starts this activity with code as the extra.
     */
    public static final void actionActivity(Context context, String code) {
        Companion.actionActivity(context, code);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aclink_activity_config_code);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
        // Hides the divider line under the action bar.
        getBaseActionBar().setShowDivide(false);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        // A missing extra becomes an empty string. isBlank treats that as blank, so the boxes keep
        // their layout text.
        if (code == null) {
            code = "";
        }
        // The code is spread over the boxes only when it has a non-whitespace character. For
        // example, "A1B2C3" puts 'A' in the first box and '3' in the sixth. Characters after the
        // sixth are not shown.
        if (!StringsKt.isBlank(code)) {
            TextView textView = (TextView) findViewById(R.id.tv_code_1);
            textView.setText(String.valueOf(code.charAt(0)));
            TextView textView2 = (TextView) findViewById(R.id.tv_code_2);
            textView2.setText(String.valueOf(code.charAt(1)));
            TextView textView3 = (TextView) findViewById(R.id.tv_code_3);
            textView3.setText(String.valueOf(code.charAt(2)));
            TextView textView4 = (TextView) findViewById(R.id.tv_code_4);
            textView4.setText(String.valueOf(code.charAt(3)));
            TextView textView5 = (TextView) findViewById(R.id.tv_code_5);
            textView5.setText(String.valueOf(code.charAt(4)));
            TextView textView6 = (TextView) findViewById(R.id.tv_code_6);
            textView6.setText(String.valueOf(code.charAt(5)));
        }
    }

    /**
     * Holds the launcher used by the static actionActivity and keeps no state of its own.
     */
    public static final class Companion {
        public Companion() {
        }

        public final void actionActivity(Context context, String code) {
            Intent intent = new Intent(context, ConfigCodeActivity.class);
            intent.putExtra("code", code);
            context.startActivity(intent);
        }
    }
}
