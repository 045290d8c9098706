/*
 * String helper for the logging package, in which null counts as empty.
 */
package com.taltevo.android.core.log;

public final class Utils {

    private Utils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
