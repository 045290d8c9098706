/*
 * Text and file helpers for the browser: escaping text for single-quoted JS strings, reading
 * assets and files as UTF-8, writing strings or streams to files, copying, recursive deletion and
 * a file's MD5. Most helpers report failure with null, an empty string or false rather than
 * throwing. fileMD5 is the exception and passes its IOException on.
 */
package com.taltevo.android.browser.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the browser: text put into single-quoted JS strings, and the files of the web
 * bundles (read, written, copied, removed, their MD5).
 */
public class Utiles {

    /**
     * The text escaped so that it stands inside a single-quoted JS string.
     */
    public static String transcoding(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Example: it's plus a newline plus ok becomes it\'s\nok, one literal that stays
            // inside single quotes. Double quotes are left as they are.
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // U+2028 and U+2029 end a line inside a string literal in older JS engines, so
                // they are escaped like \n.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String getStringInAssets(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset gives an empty string, whereas readFile gives null.
            return "";
        }
    }

    public static String readFile(File file) {
        // A null file, a missing path and a folder all give null.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The file written, or null when it couldn't be.
     */
    public static File writeOut(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            // Replaces any earlier content. A null text throws NullPointerException, which is not
            // caught here.
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeToFile(File file, InputStream in) {
        File parent = file.getParentFile();
        // Missing parent folders are made first, so an entry such as "js/app.js" inside a new
        // folder can be written.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The stream is read to its end but not closed; the caller owns it. A failed write returns
        // false and leaves whatever was already written.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from)) {
            // Failing to open the source gives false, just as a failed write does.
            return writeToFile(to, in);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Removes the file, or the folder with all that it holds.
     */
    public static void clearFile(File file) {
        // listFiles returns null for a plain file, so a file skips the loop. A folder's children
        // go first because delete does not remove a folder that still has contents.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clearFile(child);
            }
        }
        file.delete();
    }

    /**
     * Gives the 32 lowercase hex digits of the file's MD5. %02x keeps the leading zero, so byte
     * 0x0a is written as "0a" and not "a".
     */
    public static String fileMD5(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Reads the whole stream into memory; closing it is left to the caller.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
