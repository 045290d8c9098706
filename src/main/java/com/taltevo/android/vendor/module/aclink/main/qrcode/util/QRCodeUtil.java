/*
 * Puts a QR code into an ImageView, either by encoding a text value into a QR bitmap or by
 * decoding a Base64 string that already holds image bytes. The static methods forward to a single
 * shared companion instance. A null or empty input clears the image. Any exception is logged
 * instead of thrown, so a failure leaves the view unchanged.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.qrcode.Encoder;

public final class QRCodeUtil {
    /**
     * A single shared instance backs both static entry points.
     */
    public static final Companion Companion = new Companion(null);

    public static final void displayQRImage(ImageView img, String auth) {
        Companion.displayQRImage(img, auth);
    }

    public static final void displayBase64QRImage(ImageView img, String auth) {
        Companion.displayBase64QRImage(img, auth);
    }

    public static final class Companion {
        public final void displayQRImage(ImageView img, String qrUrl) {
            try {
                if (qrUrl != null && !qrUrl.isEmpty()) {
                    Bitmap bitmap = Encoder.createQRCodeBitmap(qrUrl, 400, 10, false, null, 0, false);
                    // If encoding yields no bitmap, the previously shown image is kept.
                    if (bitmap != (Bitmap) null) {
                        img.setImageBitmap(bitmap);
                    }
                } else {
                    img.setImageBitmap((Bitmap) null);
                }
            } catch (Exception e) {
                ELog.i("displayQrImage", "displayQrImage.." + e);
            }
        }

        public final void displayBase64QRImage(ImageView img, String qrUrl) {
            try {
                if (qrUrl != null && !qrUrl.isEmpty()) {
                    // Flag 2 is Base64.NO_WRAP. Malformed input throws IllegalArgumentException,
                    // which the catch below logs.
                    byte[] decode = Base64.decode(qrUrl, 2);
                    // decodeByteArray returns null for bytes that are not a decodable image, and
                    // the null check then keeps the old image.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    if (bitmap != (Bitmap) null) {
                        img.setImageBitmap(bitmap);
                    }
                } else {
                    img.setImageBitmap((Bitmap) null);
                }
            } catch (Exception e) {
                ELog.i("displayQrImageBase64", "displayQrImageBase64.." + e);
            }
        }

        /**
         * The marker parameter is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
