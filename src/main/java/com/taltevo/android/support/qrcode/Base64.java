package com.taltevo.android.support.qrcode;

/**
 * Base64 of the QR payloads, the platform's coder under the flags it takes (NO_WRAP: one line).
 */
public class Base64 {
    public static final int DEFAULT = android.util.Base64.DEFAULT;
    public static final int NO_WRAP = android.util.Base64.NO_WRAP;

    /**
     * Throws IllegalArgumentException when the input is not Base64 under the given flags.
     */
    public static byte[] decode(String str, int flags) {
        return android.util.Base64.decode(str, flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return android.util.Base64.decode(input, flags);
    }

    /**
     * DEFAULT breaks the text into 76-character lines ending in a newline. NO_WRAP keeps it on one
     * line.
     */
    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }
}
