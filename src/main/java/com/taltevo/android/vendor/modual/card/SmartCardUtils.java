package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.util.Base64;

import com.taltevo.android.vendor.modual.card.module.SmartCardModuleController;
import com.taltevo.rest.user.SmartCardHandler;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The codes that a smart card shows: a time-based one-time code made from the card's key (30 s
 * steps), the barcode that carries it, and the QR code that carries it followed by the segments of
 * the card's handlers that the user has switched on (pay, access).
 */
public class SmartCardUtils {

    /**
     * One step is 30 s, so the code changes at each half minute of the epoch clock.
     */
    private static final long TIME_STEP_MS = 30 * 1000;
    private static final int DIGITS = 8;

    /** The one-time code of the key for the current 30 s step, or null without a key. */
    public static String createKeyTOTP(String smartCardKey) {
        return createKeyTOTP(smartCardKey, System.currentTimeMillis());
    }

    /**
     * Takes the time as a parameter so that a given instant always yields the same code.
     */
    static String createKeyTOTP(String smartCardKey, long timeMillis) {
        if (smartCardKey == null || smartCardKey.isEmpty()) {
            return null;
        }
        // Counts whole steps since the epoch. For example, 65 000 ms gives counter 2, and so does
        // any time up to 89 999 ms.
        long counter = timeMillis / TIME_STEP_MS;
        byte[] message = new byte[8];
        // Writes the counter big-endian into 8 bytes. The lowest byte goes to message[7], and
        // bytes above the counter's value stay 0.
        for (int i = 7; i >= 0; i--) {
            message[i] = (byte) (counter & 0xff);
            counter >>= 8;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(smartCardKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(message);
            // The low nibble of the last byte picks a start from 0 to 15. With the 20-byte SHA-1
            // result, offset + 3 is at most 18 and stays in bounds.
            int offset = hash[hash.length - 1] & 0x0f;
            // Dropping the top bit keeps the 31-bit value non-negative, so the remainder below has
            // no sign.
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // Keeps the last 8 decimal digits. Leading zeros are then restored, so 1234567 becomes
            // "01234567".
            String code = Integer.toString(binary % 100000000);
            while (code.length() < DIGITS) {
                code = "0" + code;
            }
            return code;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** The barcode's content: the one-time code itself. */
    public static String getBarCode(Context context, String keyTOTP) {
        return keyTOTP;
    }

    /**
     * The QR code's content (Base64): the one-time code, then the segment of each handler whose
     * function is switched on.
     */
    public static String getQrCode(Context context, String keyTOTP, List<SmartCardHandler> handlers,
                                   boolean isSupportAccess, boolean isSupportPay) {
        if (keyTOTP == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Codes from createKeyTOTP are digits only, so the ASCII bytes match the text exactly.
        byte[] key = keyTOTP.getBytes(StandardCharsets.US_ASCII);
        out.write(key, 0, key.length);
        if (handlers != null) {
            for (SmartCardHandler handler : handlers) {
                if (handler == null || handler.getSmartCardType() == null) {
                    continue;
                }
                byte type = handler.getSmartCardType();
                // Type 1 is added only with pay on and type 2 only with access on. Any other type
                // never adds a segment.
                boolean on = (type == 1 && isSupportPay) || (type == 2 && isSupportAccess);
                byte[] segment = on ? SmartCardModuleController.getBusinessSegment(handler, true) : null;
                if (segment != null) {
                    out.write(segment, 0, segment.length);
                }
            }
        }
        // NO_WRAP keeps the QR content to one line with no breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The QR code of a standalone card: its handler's segment (Base64), or null. */
    public static String getExtendQrCode(SmartCardHandler handler) {
        byte[] segment = SmartCardModuleController.getBusinessSegment(handler, false);
        return segment == null ? null : Base64.encodeToString(segment, Base64.NO_WRAP);
    }
}
