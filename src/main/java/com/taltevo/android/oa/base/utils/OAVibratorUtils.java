/*
 * Static helpers that get the system Vibrator from an activity or a service and play a vibration
 * once. Every vibrate helper returns silently when the service is missing or the device has no
 * vibrator hardware. virateCancle stops the current vibration.
 */
package com.taltevo.android.oa.base.utils;

import android.app.Service;
import android.os.Vibrator;

import com.taltevo.android.base.BaseFragmentActivity;

public class OAVibratorUtils {

    public static void vibrator(BaseFragmentActivity baseFragmentActivity, long delay, long interval){
        Vibrator vibrator =  (Vibrator) baseFragmentActivity.getSystemService(baseFragmentActivity.VIBRATOR_SERVICE);
        if (null != vibrator && vibrator.hasVibrator()) {
            // Android reads the pattern as alternating off and on durations, starting with off.
            // For example, delay 100 and interval 300 wait 100 ms, then vibrate for 300 ms, once.
            long[] pattern = new long[]{delay, interval};   // 延迟：ms；震动
            vibrator.vibrate(pattern, -1);               //-1不重复，非-1为从pattern的指定下标开始重复
        }
    }

    public static void vibrator(BaseFragmentActivity baseFragmentActivity, long milliseconds){
        Vibrator vibrator =  (Vibrator) baseFragmentActivity.getSystemService(baseFragmentActivity.VIBRATOR_SERVICE);
        if (null != vibrator && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void vibrator(Service service, long milliseconds[]){
        Vibrator vibrator =  (Vibrator) service.getSystemService(service.VIBRATOR_SERVICE);
        if (null != vibrator && vibrator.hasVibrator()) {
            // The caller's array follows the same off/on layout, starting with a wait before the
            // first vibration.
            vibrator.vibrate(milliseconds, -1);               //-1不重复，非-1为从pattern的指定下标开始重复
        }
    }

    public static void vibrator(BaseFragmentActivity baseFragmentActivity, long milliseconds[]){
        Vibrator vibrator =  (Vibrator) baseFragmentActivity.getSystemService(baseFragmentActivity.VIBRATOR_SERVICE);
        if (null != vibrator && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds, -1);               //-1不重复，非-1为从pattern的指定下标开始重复
        }
    }

    public static void virateCancle(BaseFragmentActivity baseFragmentActivity){
        Vibrator vibrator = (Vibrator)baseFragmentActivity.getSystemService(baseFragmentActivity.VIBRATOR_SERVICE);
        vibrator.cancel();
    }
}
