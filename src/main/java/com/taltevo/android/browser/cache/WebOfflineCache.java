package com.taltevo.android.browser.cache;

import android.content.Context;

import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.browser.wrscheme.WebResourceScheme;
import com.taltevo.android.manager.FileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The files of offline web apps and of pictures handed to pages: downloading a bundle, unpacking
 * it over the old one, opening its files, and the file behind a page's local id
 * ("zl://resourceid/NAME").
 */
public class WebOfflineCache {
    private static final int TIMEOUT = 30000;

    /**
     * Downloads the url into dir, under the url's last path segment.
     */
    public static boolean download(String dir, String url) {
        File target = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Any answer but 200 counts as a failure, and nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                return Utiles.writeToFile(target, in);
            }
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Removes the old unpacked bundle at targetPath before a new one (the downloaded zipFile) is
     * unpacked there.
     */
    public static void deleteCache(File zipFile, String targetPath) {
        File target = new File(targetPath);
        // The target isn't cleared when it is the downloaded zip itself, because that would delete
        // the bundle about to be unpacked.
        if (target.exists() && (zipFile == null || !target.equals(zipFile))) {
            Utiles.clearFile(target);
        }
    }

    public static boolean unZip(File zipFile, String targetDir) {
        File root = new File(targetDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                // An entry whose name leads out of targetDir, such as "../x", stops the unpacking
                // with false. Entries written before it stay. The separator is appended so that a
                // sibling like "cache2" doesn't pass as inside "cache".
                if (!out.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else if (!Utiles.writeToFile(out, zip)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static InputStream loadInputStream(String path) {
        try {
            // A null path or a missing file gives null, never an exception.
            return path == null ? null : new FileInputStream(path);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * The path of the file behind a local id, null when it isn't one.
     */
    public static String fromLocalId(Context context, String localId) {
        String scheme = WebResourceScheme.ZL_RESOURCE.getScheme();
        // The id must be the scheme followed by at least one character. That rest is the resource
        // name handed to FileManager.
        if (localId == null || !localId.startsWith(scheme) || localId.length() == scheme.length()) {
            return null;
        }
        return FileManager.getResourceFile(context, localId.substring(scheme.length())).getAbsolutePath();
    }
}
