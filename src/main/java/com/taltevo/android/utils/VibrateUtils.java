/*
 * Lazily creates one shared object that holds the vibrator service. It vibrates for a given time
 * only when the device reports a vibrator.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 振动。
 */
public class VibrateUtils {

    private static VibrateUtils sInstance;
    private final Vibrator mVibrator;

    private VibrateUtils(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to an
        // activity.
        mVibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Synchronized so that two first calls cannot build two instances; after the first call the
     * context argument is ignored.
     */
    public static synchronized VibrateUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VibrateUtils(context);
        }
        return sInstance;
    }

    /** 振动 milliseconds 毫秒。 */
    public void vibrate(long milliseconds) {
        // Does nothing when the service is missing or the device has no vibrator.
        if (mVibrator != null && mVibrator.hasVibrator()) {
            mVibrator.vibrate(milliseconds);
        }
    }
}
