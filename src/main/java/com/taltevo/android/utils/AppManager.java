/*
 * Tracks activities from creation to destruction in one static list fed by lifecycle callbacks, so
 * they can all be finished at once. register must run before the activities to be tracked are
 * created, and finishAllActivity reads the list those callbacks keep.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记着打开着的页面，好一次全关掉；应用启动时 register。
 */
public class AppManager {

    /**
     * Holds activities in creation order, and an entry leaves only through onActivityDestroyed.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** 关掉所有打开着的页面。 */
    public static void finishAllActivity() {
        // Loops over a copy so that onActivityDestroyed removing entries during the loop cannot
        // disturb the iteration, and activities already finishing are not finished again.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
