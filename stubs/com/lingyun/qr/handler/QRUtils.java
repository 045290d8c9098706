package com.lingyun.qr.handler;

import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * lingyun QR SDK (not served): builds the text of an elevator-control QR code, which the app then
 * draws with zxing. The text carries the user id, the time it was made (shifted by the time-zone
 * offset in hours) and how many minutes it stays valid, the home floor, the authorised floors as a
 * bit mask, the auth level and the door keys, and ends with a CRC-32 over all that and the QR key.
 */
public class QRUtils {
    private static boolean configLoaded;

    public static void loadConfig() {
        configLoaded = true;
    }

    public static String createElevatorControlQR(String userId, List<String> keys, List<Integer> storeys, int validMinutes,
                                                 int authStorey, int authLevel, String qrCodeKey, int hourOffset) {
        if (!configLoaded) {
            loadConfig();
        }
        long floors = 0;
        if (storeys != null) {
            for (Integer storey : storeys) {
                if (storey != null && storey > 0 && storey <= 64) {
                    floors |= 1L << (storey - 1);
                }
            }
        }
        long seconds = System.currentTimeMillis() / 1000 + hourOffset * 3600L;
        StringBuilder sb = new StringBuilder();
        sb.append(userId).append(String.format(Locale.US, "%08x%03x%02x%016x%x", seconds, validMinutes & 0xFFF, authStorey & 0xFF, floors, authLevel & 0xF));
        if (keys != null) {
            for (String key : keys) {
                sb.append(key);
            }
        }
        CRC32 crc = new CRC32();
        crc.update((sb + (qrCodeKey == null ? "" : qrCodeKey)).getBytes());
        return sb.append(String.format(Locale.US, "%08x", crc.getValue())).toString().toUpperCase(Locale.US);
    }
}
