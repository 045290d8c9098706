/*
 * Helpers for file names, MIME types, readable sizes, copying, downloading, deleting, and opening
 * or picking files through intents. copyFile, downLoadFile and getPathByUri all pass their input
 * stream to write, which creates missing parent directories and copies in 8 KB chunks, while each
 * caller opens and closes its own input. In those three, I/O failures are printed and returned as
 * false or null rather than thrown.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * 文件工具：类型、大小、拷贝、下载、打开与选择。
 */
public class FileUtils {

    /** 扩展名（不含点，小写）；没有时为空串。 */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        // Takes the last path segment first, so a dot in a directory name, as in "a.b/readme",
        // gives no extension, while "/x/Report.PDF" gives "pdf".
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // Only '/' counts as a separator.
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** 扩展名或文件名对应的 MIME 类型；不认识时为通配类型。 */
    public static String getMimeType(String extensionOrName) {
        String ext = extensionOrName == null ? "" : extensionOrName;
        if (ext.contains(".")) {
            ext = getExtension(ext);
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }

    /** 文件的类型图标。 */
    public static int getFileImageResourceId(String fileName) {
        return R.drawable.ic_file_other;
    }

    /** 如 "512B"、"1.5KB"、"2.3MB"、"1.1GB"。 */
    public static String getReadableFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB: 2411725 bytes goes
        // to 2355.2 and then 2.3 with unit MB, and rounding to one decimal keeps 2.3.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return FormatUtils.getFormatNum1(Math.round(value * 10) / 10.0) + units[unit];
    }

    public static String getReadableFileSize(Long size) {
        // A null size is treated as 0 bytes.
        return getReadableFileSize(size == null ? 0L : size.longValue());
    }

    public static boolean copyFile(File from, File to) {
        // Also false when from cannot be opened.
        try (InputStream in = new FileInputStream(from)) {
            return write(in, to);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean write(InputStream in, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop, and the caller still
            // owns and closes in.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return true;
    }

    /** 删掉文件，或目录与其中的一切。 */
    public static void delFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file, which stops the recursion there. Children go first
        // because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delFiles(child);
            }
        }
        file.delete();
    }

    /** 把 url 下载到 localPath，成功为 true。在后台线程调用。 */
    public static boolean downLoadFile(String url, String localPath) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status outside 200..299 fails without reading a body, and finally still
            // disconnects.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                return write(in, new File(localPath));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** 用能打开它的应用打开文件。 */
    public static void openFile(Context context, File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        // The read grant lets the receiving app open the URI, and NEW_TASK allows a non-activity
        // context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ToastManager.show(context, R.string.file_open_no_app);
        }
    }

    /** 打开系统的文件选择，结果回到 activity 的 onActivityResult(requestCode)。 */
    public static void pickFiles(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // OPENABLE limits results to items that can be opened as a stream, which getPathByUri
        // needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    /** 选中内容的本地路径：file 路径直接用，content 内容先拷进缓存目录。 */
    public static String getPathByUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Fallback name used when the provider gives no display name or the query fails.
        String name = "pick_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copies go into the cache directory under the display name, so picking another file with
        // the same name overwrites the earlier copy.
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream gives null rather than an empty file.
            return in != null && write(in, target) ? target.getAbsolutePath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
