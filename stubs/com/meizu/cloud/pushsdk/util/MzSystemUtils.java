package com.meizu.cloud.pushsdk.util;

import android.os.Build;

/** Meizu push (not served): a plain stand-in, no push service. Tells a Meizu phone by its maker. */
public class MzSystemUtils {
    public static boolean isBrandMeizu() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER) || "meizu".equalsIgnoreCase(Build.BRAND);
    }
}
