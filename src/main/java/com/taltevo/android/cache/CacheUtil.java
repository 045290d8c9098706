/*
 * Collects storage and provider helpers: locating an external cache directory, measuring free
 * space on external storage, and packing a selection with rows into a Bundle for the provider's
 * call method.
 */
package com.taltevo.android.cache;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StatFs;

import java.io.File;

public class CacheUtil {
    /**
     * From API level 8 the platform's own external cache directory is used; below that, the
     * conventional path is built under the external storage root.
     */
    public static File getExternalCacheDir(Context context) {
        File file = null;
        if (hasExternalCacheDir()) {
            file = context.getExternalCacheDir();
        } else {
            String cacheDir = generateCacheDir(context);
            // 获取SDCARD根目录
            File rootDir = Environment.getExternalStorageDirectory();
            file = new File(rootDir.getPath() + cacheDir);
        }
        return file;
    }

    public static boolean hasExternalCacheDir() {
        return Build.VERSION.SDK_INT >= 8;
    }

    public static String generateCacheDir(Context context) {
        // The leading slash lets this path be appended directly to the storage root path.
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return cacheDir;
    }

    public static long diskFreeToUse() {
        // Free space is block size times available blocks; for example, 4096 bytes times 1000
        // blocks gives 4,096,000. Any exception leaves the result at 0.
        File mGET_FREE_SPACE = Environment.getExternalStorageDirectory();
        long  useful_space = 0, sdcardspace = 0;
        StatFs sf;
        try {
            sf = new StatFs(mGET_FREE_SPACE.getPath());
            long blockSize = sf.getBlockSize();
            long freeblocks = sf.getAvailableBlocks();
            sdcardspace = blockSize * freeblocks;
            useful_space = sdcardspace;
        } catch (Exception e) {
        }
        return useful_space;
    }

    public static Bundle toBundle(Parcelable uri, String selection, String[] selectionArgs, Parcelable[] contentValues) {
        // The key names uri, selection, selectionArgs and contentValues must match what the
        // provider's call handler reads.
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        bundle.putString("selection", selection);
        bundle.putStringArray("selectionArgs", selectionArgs);
        bundle.putParcelableArray("contentValues", contentValues);
        return bundle;
    }
}
