package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (through zxing) and bar codes into bitmaps; a logo, when given, sits in the
 * centre of a QR code, which is then made with the highest error correction so that it still
 * reads. Null when the content is empty or can't be encoded.
 */
public class Encoder {
    /**
     * Side of the code in pixels.
     */
    private static final int DEFAULT_SIZE = 400;

    public static Bitmap createQRCodeBitmap(String content, int size, int margin, boolean withLogo, Bitmap logo,
                                           int logoSize, boolean deleteWhite) {
        return createQRCodeBitmap(content, size, margin, Color.BLACK, Color.WHITE, withLogo, logo, logoSize, deleteWhite);
    }

    /**
     * logoSize is the logo's side in pixels, 0 for a fifth of the code; deleteWhite drops the
     * quiet zone around the code.
     */
    public static Bitmap createQRCodeBitmap(String content, int size, int margin, int color, int backgroundColor,
                                           boolean withLogo, Bitmap logo, int logoSize, boolean deleteWhite) {
        // Returns null for no content or a size that is not positive.
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // For QR codes the margin counts modules, not pixels. A negative margin counts as 0.
        hints.put(EncodeHintType.MARGIN, deleteWhite ? 0 : Math.max(margin, 0));
        boolean drawLogo = withLogo && logo != null;
        // Level H recovers about 30% of damaged codewords, enough for a logo covering the centre.
        // Level M recovers about 15%.
        hints.put(EncodeHintType.ERROR_CORRECTION, drawLogo ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            // The matrix is size by size unless the code needs more modules than size pixels, in
            // which case it comes out larger.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        Bitmap bitmap = toBitmap(matrix, color, backgroundColor);
        if (drawLogo) {
            // The default side is a fifth of the code, e.g. 80px on a 400px code. The logo is
            // scaled square whatever its own shape.
            int side = logoSize > 0 ? logoSize : size / 5;
            Canvas canvas = new Canvas(bitmap);
            Bitmap scaled = Bitmap.createScaledBitmap(logo, side, side, true);
            // Centred on the bitmap itself, which can be larger than size.
            canvas.drawBitmap(scaled, (bitmap.getWidth() - side) / 2f, (bitmap.getHeight() - side) / 2f, null);
        }
        return bitmap;
    }

    /**
     * A QR code of the default size; withLogo puts the app's icon in its centre, withMargin keeps
     * the quiet zone around it.
     */
    public static Bitmap createQRCodeBitmap(Context context, String content, boolean withLogo, boolean withMargin) {
        Bitmap logo = withLogo ? appIcon(context) : null;
        // 4 modules is the quiet zone the QR standard asks for. Without a margin, deleteWhite is
        // set and also forces 0.
        return createQRCodeBitmap(content, DEFAULT_SIZE, withMargin ? 4 : 0, withLogo, logo, 0, !withMargin);
    }

    public static Bitmap createQRCodeBitmap(String content, Context context, boolean withLogo) {
        return createQRCodeBitmap(context, content, withLogo, true);
    }

    public static Bitmap createBarcode(String content, int width, int height, boolean showContent) {
        return BarCodeEncoder.createBarcode(content, width, height, Color.BLACK, Color.WHITE, showContent);
    }

    static Bitmap toBitmap(BitMatrix matrix, int color, int backgroundColor) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout, matching setPixels with stride width.
                pixels[y * width + x] = matrix.get(x, y) ? color : backgroundColor;
            }
        }
        // mutable, so that a logo can be drawn on it
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static Bitmap appIcon(Context context) {
        if (context == null) {
            return null;
        }
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // Intrinsic sizes are -1 for drawables that have none. Clamping to 1 keeps createBitmap
        // from throwing.
        int w = Math.max(icon.getIntrinsicWidth(), 1);
        int h = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }
}
