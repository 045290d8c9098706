/*
 * Keeps at most one pending finish() on a single-thread scheduler. onActivity cancels that task
 * and starts a fresh five-minute countdown, while shutdown cancels it and stops the executor.
 * After shutdown, onActivity schedules nothing. Both methods are synchronized, so swapping mFuture
 * is atomic.
 */
package com.taltevo.android.support.qrcode.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Finishes the scan screen after five minutes without a scan, so the camera is not left on.
 */
public final class InactivityTimer {

    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    private final Activity mActivity;
    private ScheduledFuture<?> mFuture;

    public InactivityTimer(Activity activity) {
        mActivity = activity;
        onActivity();
    }

    public synchronized void onActivity() {
        cancel();
        // Scheduling on a shut-down executor would throw RejectedExecutionException.
        if (!mExecutor.isShutdown()) {
            mFuture = mExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    // Runs on the executor's thread, not the main thread.
                    mActivity.finish();
                }
            }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void cancel() {
        if (mFuture != null) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    public synchronized void shutdown() {
        cancel();
        mExecutor.shutdownNow();
    }
}
