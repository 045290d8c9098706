package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads codes out of pictures (through zxing) and takes the scanned codes that belong to the
 * app: a link carrying a "qrid" is the app's own QR code, which QRCodeService looks up and opens.
 */
public class Decoder {
    /**
     * Decoder holds no state, so one instance serves every caller.
     */
    private static final Decoder INSTANCE = new Decoder();

    public static Decoder getInstance() {
        return INSTANCE;
    }

    /**
     * The QR code or bar code in the picture, or null when there is none.
     */
    public Result handleCodeFormPhoto(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 2000x2000 picture needs 4,000,000 ints, about 16 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for a better chance of finding a code in a photo.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * The text of the code in the picture, or null.
     */
    public String handleQRCodeFormPhoto(Bitmap bitmap) {
        Result result = handleCodeFormPhoto(bitmap);
        return result == null ? null : result.getText();
    }

    /**
     * No result means the code is not handled.
     */
    public boolean handleResult(Context context, Result result) {
        return result != null && handleResult(context, result.getText());
    }

    /**
     * True when the code is the app's own and its lookup has been started.
     */
    public boolean handleResult(Context context, String content) {
        if (content == null) {
            return false;
        }
        String qrId;
        try {
            // getQueryParameter throws UnsupportedOperationException on opaque URIs such as
            // "tel:123". Plain text without a scheme parses as hierarchical and yields null.
            qrId = Uri.parse(content).getQueryParameter("qrid");
        } catch (UnsupportedOperationException e) {
            return false;
        }
        // A link without a qrid, or with an empty one, is not the app's code.
        if (qrId == null || qrId.isEmpty()) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("qrId", qrId);
        QRCodeService.startService(context, QRCodeService.ACTION_GET_QRCODE_INFO, bundle);
        return true;
    }
}
