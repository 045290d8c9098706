/*
 * Shows one tip at a time by adding a TextView to the activity's decor view and sliding it down
 * from above. A weak reference to the latest tip and a single main-thread Handler are shared
 * statically. show first calls dismiss, which drops every pending callback on that Handler and
 * removes the previous tip, and then schedules its own removal unless the tip is pinned.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * A notice that drops in at the top of the screen and goes away after its duration, unless it is
 * pinned (then dismiss() takes it away). Style 1 is an error (red), any other the theme's blue.
 * stiffness and dampingRatio shape the drop's spring.
 */
public class TopTip {
    public static float stiffness = 800f;
    public static float dampingRatio = 0.6f;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static WeakReference<TextView> sShown;

    public static class Param {
        public String message;
        public boolean pin;
        public int duration = 2000;
        public int style;
    }

    public static void showTopTip(Activity activity, String message) {
        Param param = new Param();
        param.message = message;
        show(activity, param);
    }

    public static void show(Activity activity, Param param) {
        // A missing or finishing activity shows nothing and leaves any current tip in place.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        TextView tip = new TextView(activity);
        tip.setText(param.message);
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding * 2, padding, padding);
        tip.setBackgroundColor(param.style == 1 ? 0xFFE53935 : 0xFF1E6FD9);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The tip starts 200px above its slot, and animating translationY back to 0 makes the
        // drop.
        tip.setTranslationY(-200);
        // The duration comes from the two spring fields. With the defaults, 1000/sqrt(800)*10*0.6
        // is about 212 ms.
        tip.animate().translationY(0).setDuration((long) (1000 / Math.sqrt(stiffness) * 10 * dampingRatio)).start();
        sShown = new WeakReference<>(tip);
        if (!param.pin) {
            HANDLER.postDelayed(TopTip::dismiss, param.duration);
        }
    }

    public static void dismiss() {
        // Clears everything queued on the Handler, including the scheduled removal from an earlier
        // show, so an old timer cannot remove a newer tip.
        HANDLER.removeCallbacksAndMessages(null);
        TextView tip = sShown == null ? null : sShown.get();
        if (tip != null && tip.getParent() != null) {
            ((ViewGroup) tip.getParent()).removeView(tip);
        }
        sShown = null;
    }
}
