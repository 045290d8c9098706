package com.taltevo.rest.aclink;

/**
 * Byte layouts of the numbers written into door QR codes and the locks' Bluetooth messages.
 */
public class DataUtil {

    /**
     * Big-endian: the most significant byte first.
     */
    public static byte[] intToByteArray(int value) {
        // The byte cast keeps the low eight bits, so 0x12345678 gives 12 34 56 78.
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
        // Mirror of intToByteArray: 0x12345678 gives 78 56 34 12.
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
        // The short is widened to int before the shift, but the cast keeps bits 8 to 15, so
        // (short) 0xABCD still gives AB CD.
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    /**
     * Big-endian, eight bytes.
     */
    public static byte[] longToByte(long value) {
        byte[] bytes = new byte[8];
        // Filled from the last index backwards, one byte per shift, so 1L gives seven zero bytes
        // and then 01.
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    /**
     * The first two bytes, big-endian.
     */
    public static short byteToShort(byte[] bytes) {
        // The masks stop sign extension, so {0x12, 0x34} gives 0x1234 and {0xFF, 0xFE} gives -2.
        // Fewer than two bytes throws ArrayIndexOutOfBoundsException.
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    /**
     * The first four bytes, big-endian.
     */
    public static int byteArrayToInt(byte[] bytes) {
        // Needs at least four bytes; any further bytes are ignored. {0x80, 0, 0, 0} gives
        // Integer.MIN_VALUE.
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }

    /**
     * The unsigned sum of the bytes; 0 only when every byte is 0.
     */
    public static int getSum(byte[] bytes) {
        int sum = 0;
        for (byte b : bytes) {
            // The mask counts each byte as 0 to 255, so {0xFF, 0x01} sums to 256, not 0. The int
            // cannot overflow for arrays up to 8,421,504 bytes.
            sum += b & 0xFF;
        }
        return sum;
    }

    /**
     * Upper-case hex, two digits a byte; null for null.
     */
    public static String byteArrayToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Two characters per byte, so the builder never grows; {0x0A, (byte) 0xFF} gives "0AFF".
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * The bytes in reverse order as upper-case hex, so that a 128-bit UUID that an advertisement
     * carries least significant byte first reads in its usual order.
     */
    public static String reverseByteArrayToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Works on a copy, so the caller's array is left in its order; {0x01, 0x02} gives "0201".
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return byteArrayToString(reversed);
    }

    /**
     * The four version bytes of an older lock's advertisement: the first four bytes of its
     * manufacturer data (AD type 0xFF); four zeros when the record has none.
     */
    public static byte[] parseVersion(byte[] scanRecord) {
        byte[] version = new byte[4];
        int i = 0;
        // Each structure is a length byte, then a type byte, then length - 1 data bytes. The bound
        // keeps the type byte at i + 1 inside the array.
        while (scanRecord != null && i + 1 < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            // A zero length ends the walk; the rest of the record is not read.
            if (length == 0) {
                break;
            }
            // Only the first manufacturer-data structure is used; later ones are ignored.
            if ((scanRecord[i + 1] & 0xFF) == 0xFF) {
                // The copy is capped by 4, by this structure's data bytes and by what is left in
                // the array, so a short or cut-off record leaves trailing zeros. For example,
                // {0x02, 0x01, 0x06, 0x03, 0xFF, 0x0A, 0x0B} gives {0x0A, 0x0B, 0, 0}.
                System.arraycopy(scanRecord, i + 2, version, 0, Math.min(4, Math.min(length - 1, scanRecord.length - i - 2)));
                break;
            }
            // Steps past the length byte plus length bytes, to the next structure.
            i += length + 1;
        }
        return version;
    }
}
