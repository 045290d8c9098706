/*
 * Both digests hash the UTF-8 bytes of the text, treating null as "", and write each byte as two
 * lower-case hex digits. SHA-256 yields 64 characters and MD5 32.
 */
package com.taltevo.android.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要：小写十六进制串。
 */
public class EncryptUtils {

    public static String digestSHA256(String text) {
        return digest("SHA-256", text);
    }

    public static String digestMD5(String text) {
        return digest("MD5", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm)
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // High nibble first; & 0xF drops the sign extension, so byte -1 becomes "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and SHA-256, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
