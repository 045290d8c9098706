/*
 * Converts between hex text and byte arrays. BluetoothLeService stores scanned keys with
 * toHexString, and CryptoUtils turns hex back into bytes with hexToBytes.
 */
package com.dalrevia.jiarbleaar.util;

import java.util.Locale;

/**
 * 十六进制字符串与字节数组互转。
 */
public class HexUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 两个字符一个字节；奇数长度时末尾补 0。
     */
    public static byte[] hexToBytes(String hex) {
        // Example: "ABC" becomes "ABC0", giving bytes AB C0. Any non-hex pair makes parseInt throw
        // NumberFormatException.
        if (hex.length() % 2 != 0) {
            hex = hex + "0";
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF prints negative bytes as two uppercase digits, e.g. (byte) -1
            // becomes "FF".
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
