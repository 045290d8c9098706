/*
 * Holds the file manager's shared storage paths, one shared thread pool and an extension-to-MIME
 * table. Both paths hang off one cache root chosen when the class loads, the external cache
 * directory when present and the internal one otherwise, so both always sit on the same storage.
 * The paths are only strings; nothing here creates the directories.
 */
package com.taltevo.android.oa.filemanager;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.ThreadPool;

import java.io.File;

/**
 * 文件管理的目录、线程池与文件类型表
 */
public class FileManagerConstants {

    /**
     * TaltevoApp.getContext() must already work when this class first loads, since the paths below
     * depend on it.
     */
    private static final File CACHE_ROOT = cacheRoot(TaltevoApp.getContext());

    /**
     * 已下载并加密保存的文件
     */
    public static final String FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH = new File(CACHE_ROOT, "filemanager/files").getAbsolutePath();

    /**
     * 下载中的临时文件
     */
    public static final String FILE_MANAGER_EXTERNAL_CACHE_PATH = new File(CACHE_ROOT, "filemanager/temp").getAbsolutePath();

    /**
     * A single static pool used by every caller of this class.
     */
    public static final ThreadPool FILE_MANAGER_THREAD_POOL = new ThreadPool();

    /**
     * 扩展名(小写带点)与MIME类型
     */
    public static final String[][] MIME_MapTable = {
            {".txt", "text/plain"},
            {".htm", "text/html"},
            {".html", "text/html"},
            {".xml", "text/xml"},
            {".pdf", "application/pdf"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".zip", "application/zip"},
            {".rar", "application/x-rar-compressed"},
            {".apk", "application/vnd.android.package-archive"},
            {".jpg", "image/jpeg"},
            {".jpeg", "image/jpeg"},
            {".png", "image/png"},
            {".gif", "image/gif"},
            {".bmp", "image/bmp"},
            {".mp3", "audio/mpeg"},
            {".wav", "audio/x-wav"},
            {".mp4", "video/mp4"},
            {".3gp", "video/3gpp"},
            {".avi", "video/x-msvideo"},
    };

    private static File cacheRoot(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, hence the fallback.
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
