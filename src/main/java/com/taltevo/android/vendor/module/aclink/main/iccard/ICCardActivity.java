/*
 * Hosts ICCardFragment full-screen. actionActivity opens it with a bottom slide-in, and finish
 * closes it with a bottom exit animation. onCreate styles the status bar, hides the action bar
 * divider and puts the fragment directly into android.R.id.content, with no layout of its own.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 门禁卡
 */
public final class ICCardActivity extends BaseFragmentActivity {

    public static final Companion Companion = new Companion();

    public void finish() {
        super.finish();
        // Called after super.finish so this pair of animations replaces the default exit
        // transition.
        this.overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.aclink_activity_bottom_exit);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        this.getBaseActionBar().setShowDivide(false);
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        // There is no savedInstanceState check, so this runs on every onCreate, including
        // recreation, and a fresh fragment replaces any restored one.
        tx.replace(android.R.id.content, ICCardFragment.Companion.newInstance());
        // Unlike commit, this does not throw if the activity state has already been saved; the
        // transaction can then be lost on restore.
        tx.commitAllowingStateLoss();
    }

    public static final void actionActivity(Context context) {
        Companion.actionActivity(context);
    }

    public static final class Companion {

        public Companion() {
        }

        public final void actionActivity(Context context) {
            Intent intent = new Intent(context, ICCardActivity.class);
            // The cast requires context to be an Activity. Any other Context, such as the
            // application, starts the activity and then throws ClassCastException.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit);
        }

    }

}
