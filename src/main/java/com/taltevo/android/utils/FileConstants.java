/*
 * Holds PATH_ROOT, a folder name string with no path separators.
 */
package com.taltevo.android.utils;

/**
 * 外部存储上应用目录的名字。
 */
public class FileConstants {
    public static final String PATH_ROOT = "taltevo";
}
