package com.taltevo.android.support.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * Tells scanned codes apart: QR codes from bar codes, bar codes that can be looked up, and QR
 * text that is Base64-wrapped.
 */
public class CodeUtils {

    /**
     * No result counts as a QR code, whose branch of the scan screens handles an empty result.
     */
    public static boolean isQrCode(Result result) {
        return result == null || result.getBarcodeFormat() == BarcodeFormat.QR_CODE;
    }

    /**
     * A bar code is looked up when it is one word of printable ASCII.
     */
    public static boolean isValidBarCode(String code) {
        // Range 0x21-0x7E excludes spaces, control characters and non-ASCII. An empty string fails
        // the +.
        return code != null && code.matches("[\\x21-\\x7E]+");
    }

    /**
     * Base64 text (in blocks of four) that decodes to readable UTF-8 text.
     */
    public static boolean isBase64String(String str) {
        // Cheap checks run before decoding: 8 characters pass the length rule and 7 fail it. '='
        // may only appear at the end.
        if (str == null || str.isEmpty() || str.length() % 4 != 0 || !str.matches("[A-Za-z0-9+/]+={0,2}")) {
            return false;
        }
        try {
            // A strict decoder, so bytes that are not UTF-8 throw here instead of turning into
            // replacement characters.
            String text = StandardCharsets.UTF_8.newDecoder()
                    .decode(ByteBuffer.wrap(Base64.decode(str, Base64.NO_WRAP))).toString();
            for (int i = 0; i < text.length(); i++) {
                // A control character other than whitespace, such as tab or newline, marks the
                // payload as binary.
                if (Character.isISOControl(text.charAt(i)) && !Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
            return !text.isEmpty();
        } catch (CharacterCodingException | IllegalArgumentException e) {
            return false;
        }
    }

    public static String base64ToString(String str) {
        // Unlike isBase64String, this turns malformed UTF-8 into replacement characters. Input
        // that is not Base64 throws IllegalArgumentException.
        return new String(Base64.decode(str, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
