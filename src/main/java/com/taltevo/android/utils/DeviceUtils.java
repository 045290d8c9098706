/*
 * Opens the dialer with a phone number filled in, and checks whether a package holds the camera
 * permission.
 */
package com.taltevo.android.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 设备相关：拨号、权限。
 */
public class DeviceUtils {

    /** 打开拨号盘，号码已填好；号码为空时什么也不做。 */
    public static void call(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call-phone permission is needed, and
        // NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean hasCameraPermission(Context context, String packageName) {
        return context.getPackageManager().checkPermission(Manifest.permission.CAMERA, packageName)
                == PackageManager.PERMISSION_GRANTED;
    }
}
