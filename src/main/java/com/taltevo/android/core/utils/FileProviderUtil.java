/*
 * Builds a Uri for handing a local file to another app: a content Uri through FileProvider from
 * API 24, and a plain file Uri before that.
 */
package com.taltevo.android.core.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件交给其他应用(相机、安装器、裁剪)时用的 Uri：7.0 起经 FileProvider 授权，之前直接用文件路径。
 */
public class FileProviderUtil {

    public static Uri fromFile(Context context, String path) {
        return fromFile(context, new File(path));
    }

    public static Uri fromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider", so package a.b gives
            // a.b.fileprovider, which has to match the provider declared in the manifest.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
