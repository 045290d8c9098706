package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Tencent X5 engine (not served): a plain stand-in. The X5 core is never downloaded or loaded: init
 * reports at once that the core is ready and that the X5 view is not, so the system WebView is used.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static boolean isTbsCoreInited() {
        return false;
    }

    public static void setDownloadWithoutWifi(boolean allow) {
    }

    public static void setTbsListener(TbsListener listener) {
    }
}
