package com.taltevo.android.sdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click within RESPONSE_GAP_TIME milliseconds: quick
 * repeated taps (a double tap on a submit button) reach onMildClick once. Screens that need
 * another gap set RESPONSE_GAP_TIME.
 */
public abstract class MildClickListener implements View.OnClickListener {

    /**
     * Static, so changing it changes the gap for every listener.
     */
    public static long RESPONSE_GAP_TIME = 500;

    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // 0 marks no click yet, so the first always passes; elapsedRealtime doesn't jump with the
        // wall clock.
        if (mLastClickTime == 0 || now - mLastClickTime >= RESPONSE_GAP_TIME) {
            mLastClickTime = now;
            onMildClick(v);
        }
    }

    public abstract void onMildClick(View v);
}
