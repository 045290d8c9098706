package com.taltevo.android.manager;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 崩溃上报（Bugly）的场景标签：页面可以给崩溃记录打上场景标签，离开时恢复为默认（0）。
 */
public class CrashMonitorManager {

    private static final int DEFAULT_SCENE_TAG = 0;

    /** 当前打着非默认的场景标签。 */
    public static boolean isChangeSceneTag(Context context) {
        int tag = CrashReport.getUserSceneTagId(context);
        return tag > DEFAULT_SCENE_TAG;
    }

    public static void resetBuglySceneTag(Context context) {
        CrashReport.setUserSceneTag(context, DEFAULT_SCENE_TAG);
    }
}
