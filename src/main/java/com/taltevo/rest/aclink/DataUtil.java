package com.taltevo.rest.aclink;

/**
 * Byte layouts of the numbers written into door QR codes.
 */
public class DataUtil {

    /**
     * Big-endian: the most significant byte first.
     */
    public static byte[] intToByteArray(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value};
    }

    /**
     * Little-endian: the least significant byte first.
     */
    public static byte[] intToByteArrayLittleEndian(int value) {
        return new byte[]{
                (byte) value,
                (byte) (value >>> 8),
                (byte) (value >>> 16),
                (byte) (value >>> 24)};
    }

    /**
     * Big-endian, two bytes.
     */
    public static byte[] shortToByteArray(short value) {
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }
}
