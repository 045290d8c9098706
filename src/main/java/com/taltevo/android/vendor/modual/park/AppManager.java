/*
 * Keeps a static list of the activities opened during one flow, so that finishAllActivity can
 * close them together. addActivity ignores null and duplicate activities; finishAllActivity
 * finishes each activity that is not already finishing, then empties the list.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个流程中打开的页面，流程完成时一起关闭
 */
public class AppManager {
    /**
     * Holds the activities until finishAllActivity clears it.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (activity != null && !sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : sActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
