/*
 * Registers the app with Xiaomi MiPush only when both the app id and app key string resources are
 * non-empty, the system is MIUI, and the call runs in the app's main process. It also clears the
 * MiPush notifications shown for the app.
 */
package com.taltevo.android.push.mipush;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.OSUtils;
import com.taltevo.android.utils.Utils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MIPushUtils {

    public static boolean isEnable() {
        String appId   = TaltevoApp.getContext().getResources().getString(R.string.mipush_appid);
        String appKey  = TaltevoApp.getContext().getResources().getString(R.string.mipush_appkey);
        // An empty resource value for either credential disables the channel, and so does any
        // system that is not MIUI.
        return !Utils.isNullString(appId) && !Utils.isNullString(appKey) && OSUtils.isMIUI();
    }

    public static void init() {
        if (isEnable()) {
            // Registration is skipped in a secondary process such as "pkg:push", whose name
            // differs from the package name.
            if (shouldInit()) {
                String appId   = TaltevoApp.getContext().getResources().getString(R.string.mipush_appid);
                String appKey  = TaltevoApp.getContext().getResources().getString(R.string.mipush_appkey);
                MiPushClient.registerPush(TaltevoApp.getContext(), appId, appKey);
            }
        }
    }

    /**
     * 仅在主进程中初始化
     */
    private static boolean shouldInit() {
        ActivityManager am = ((ActivityManager) TaltevoApp.getContext().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = TaltevoApp.getContext().getPackageName();
        int myPid = Process.myPid();
        // The current process counts as main only if some running process has this pid and a name
        // exactly equal to the package name; if none matches, the method returns false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清除所有推送消息
     */
    public static void clearMiPushNotification() {
        MiPushClient.clearNotification(TaltevoApp.getContext());
    }
}
