/*
 * Screen shown once a device has been linked to the back end, offering to go on to configure it.
 * onCreate shows the device name from the intent extras, and the continue button forwards the sn
 * and doorNo extras to Aclink500ConfigNextActivity before finishing. Pressing back, or the toolbar
 * home item, opens a confirmation dialog warning that without configuration the door may fail to
 * open. Only the positive button performs the real back navigation. Callers start the screen
 * through actionActivity, which writes the extras under the keys read here.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.NotNull;

public final class Aclink500ActiveSuccessActivity extends BaseFragmentActivity {
    public static final Companion Companion = new Companion();
    /**
     * Built on the first back press and reused for later ones.
     */
    public AlertDialog mDialog;

    @Override
    public void onBackPressed() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this)
                    .setTitle("确认不进行配置操作？")
                    .setMessage("不进行配置，门禁可能无法正常开门")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Calls the superclass directly, so closing the screen skips this
                            // class's override and does not reopen the dialog.
                            Aclink500ActiveSuccessActivity.super.onBackPressed();
                        }
                    }).create();
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_500_active_success);

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        mSupportHomeMenuFinish = false;

        String name = getIntent().getStringExtra("name");
        // A missing extra becomes an empty string, so the label then reads only the suffix text.
        name = name == null ? "" : name;
        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(name + "已被关联到后台");

        MaterialButton btn_continue_active = findViewById(R.id.btn_continue_active);
        btn_continue_active.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Missing extras fall back to sn 0 and doorNo 0; the next screen receives an empty
                // name.
                Aclink500ConfigNextActivity.Companion.actionActivity(Aclink500ActiveSuccessActivity.this,
                        getIntent().getIntExtra("sn", 0),
                        getIntent().getByteExtra("doorNo", (byte) 0),
                        "");
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemMildSelected(@NonNull MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends the home item through onBackPressed so it shows the same confirmation as
                // the hardware back key.
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    public static void actionActivity(Context context, int sn, byte doorNo, @NotNull String name) {
        Companion.actionActivity(context, sn, doorNo, name);
    }

    public static final class Companion {
        public Companion() {}

        /**
         * The keys "sn", "doorNo" and "name" must match those read in onCreate and in the continue
         * handler.
         */
        public void actionActivity(Context context, int sn, byte doorNo, @NotNull String name) {
            Intent intent = new Intent(context, Aclink500ActiveSuccessActivity.class);
            intent.putExtra("sn", sn);
            intent.putExtra("doorNo", doorNo);
            intent.putExtra("name", name);
            context.startActivity(intent);
        }
    }
}
