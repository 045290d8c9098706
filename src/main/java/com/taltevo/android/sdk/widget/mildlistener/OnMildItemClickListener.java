/*
 * Passes an item click to onMildItemClick only if it comes a full RESPONSE_GAP_TIME after the last
 * click it passed. Clicks inside the gap are dropped, not queued.
 */
package com.taltevo.android.sdk.widget.mildlistener;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * An item click listener that lets through one item click within
 * MildClickListener.RESPONSE_GAP_TIME.
 */
public abstract class OnMildItemClickListener implements AdapterView.OnItemClickListener {

    private long mLastClickTime;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        // The first click always passes because mLastClickTime starts at 0. elapsedRealtime keeps
        // counting when the wall clock is changed. A dropped click does not restart the gap.
        if (mLastClickTime == 0 || now - mLastClickTime >= MildClickListener.RESPONSE_GAP_TIME) {
            mLastClickTime = now;
            onMildItemClick(parent, view, position, id);
        }
    }

    public abstract void onMildItemClick(AdapterView<?> parent, View view, int position, long id);
}
