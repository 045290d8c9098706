package com.taltevo.android.vendor.module.aclink.main.common.util;

import com.taltevo.rest.aclink.DataUtil;

import timber.log.Timber;

/**
 * Logs the bytes that go to and come from a lock.
 */
public class PrintUtil {

    public static void printArray(String tag, byte[] bytes) {
        // Timber prints only where a tree has been planted.
        Timber.d("%s %s", tag, DataUtil.byteArrayToString(bytes));
    }
}
