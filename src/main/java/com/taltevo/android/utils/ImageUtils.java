/*
 * Decodes image files into bitmaps, either whole or shrunk by a power-of-two sample size chosen
 * from the file's bounds, and writes bitmaps into the system media store. The thumbnail path reads
 * the bounds first and then decodes once more with the chosen sample.
 */
package com.taltevo.android.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片解码与保存。
 */
public class ImageUtils {

    /** 缩略图按哪条边限制：MAX_SIZE 为长边，MIN_SIZE 为短边。 */
    public enum Limit {
        MAX_SIZE, MIN_SIZE
    }

    /**
     * A null file gives null without calling the decoder.
     */
    public static Bitmap decodeFile(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** 短边不小于 size 的缩略图。 */
    public static Bitmap decodeThumbnail(String path, int size) {
        return decodeThumbnail(path, size, Limit.MIN_SIZE);
    }

    /** 按 limit 把长边或短边缩到约 size 像素（二的幂采样）。 */
    public static Bitmap decodeThumbnail(String path, int size, Limit limit) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, so no pixels are loaded before the
        // sample size is known.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int edge = limit == Limit.MAX_SIZE
                ? Math.max(options.outWidth, options.outHeight)
                : Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles the sample while one more halving still leaves the chosen edge at least size.
        // For example, edge 4000 and size 1000 go 1, 2, 4 and stop at 4, giving an edge of about
        // 1000. A size of zero or less keeps the full image.
        while (size > 0 && edge / (sample * 2) >= size) {
            sample *= 2;
        }
        // Must be reset here, or the second decode would again return only the bounds.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 存进系统相册，返回其 uri 串；失败时为 null。 */
    public static String insertImage(ContentResolver resolver, Bitmap bitmap, String title, String description) {
        return MediaStore.Images.Media.insertImage(resolver, bitmap, title, description);
    }

    /** 位图占用的字节数。 */
    public static int getBitmapSize(Bitmap bitmap) {
        // The count is the bitmap's row bytes times its height.
        return bitmap.getByteCount();
    }
}
