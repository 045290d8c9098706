package com.taltevo.android.manager;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;

import java.io.File;

/**
 * 应用文件目录：图片、临时文件、离线网页、语音、日志、开发者文件都放在应用自己的文件目录下。
 */
public class FileManager {

    private static final String DIR_IMAGE = "image";
    private static final String DIR_TEMP = "temp";
    private static final String DIR_WEB = "web";
    private static final String DIR_VOICE = "voice";
    private static final String DIR_LOG = "log";
    private static final String DIR_DEVELOPER = "developer";
    private static final String DIR_RESOURCE = "resource";
    private static final String DIR_PIC_CACHE = "pic";

    private static File root(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 建好根目录下的各子目录。 */
    public static void createRootFile() {
        Context context = TaltevoApp.getContext();
        for (String name : new String[]{DIR_IMAGE, DIR_TEMP, DIR_WEB, DIR_VOICE, DIR_LOG, DIR_DEVELOPER, DIR_RESOURCE}) {
            dir(root(context), name);
        }
    }

    public static File getFilesDir(Context context) {
        return root(context);
    }

    public static File getTempFileDir(Context context) {
        return dir(root(context), DIR_TEMP);
    }

    public static File getTempFile(Context context, String name) {
        return new File(getTempFileDir(context), name);
    }

    public static File getWebFileDir(Context context) {
        return dir(root(context), DIR_WEB);
    }

    public static File getVoiceFileDir(Context context) {
        return dir(root(context), DIR_VOICE);
    }

    public static File getDeveloperFileDir(Context context) {
        return dir(root(context), DIR_DEVELOPER);
    }

    public static String getLogFolder(Context context) {
        return dir(root(context), DIR_LOG).getAbsolutePath();
    }

    public static File getResourceFile(Context context, String name) {
        return new File(dir(root(context), DIR_RESOURCE), name);
    }

    /** 拍照等用的新图片路径，每次不同。 */
    public static String createImagePath(Context context) {
        return new File(dir(root(context), DIR_IMAGE), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** 网络图片在缓存目录里对应的文件（以 url 的哈希命名）；url 为空时为 null。 */
    public static File getCachePicFile(Context context, String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        return new File(dir(context.getCacheDir(), DIR_PIC_CACHE), Integer.toHexString(url.hashCode()));
    }

    /** 清空缓存目录与临时目录。 */
    public static Boolean ClearCache(Context context) {
        if (context == null) {
            return false;
        }
        boolean ok = deleteChildren(context.getCacheDir());
        ok &= deleteChildren(getTempFileDir(context));
        return ok;
    }

    private static boolean deleteChildren(File dir) {
        boolean ok = true;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return true;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                ok &= deleteChildren(file);
            }
            ok &= file.delete();
        }
        return ok;
    }
}
