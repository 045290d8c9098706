/*
 * Stamps photos with a strip showing the current date and time, and writes each result as a JPEG
 * file. Each public waterMark overload runs a WeakAsyncTask: the callback's waterMarkStart fires
 * before the work, markAndReturnFile handles each source in doInBackground, and the matching
 * waterMarkCompleted overload receives the results. For one image, markAndReturnFile decodes and
 * scales it to 0.8 of the display width, draws a newly built timestamp strip along its bottom
 * edge, shrinks its JPEG encoding toward imageMaxSize, and saves it. The paints, rect and date
 * format are built once in init and reused by every call.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;

import com.taltevo.android.R;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaterMarkHelper {

    /**
     * Height of the timestamp strip in dp; createWaterBitmap converts it with dpToPixel.
     */
    public static final int SHADOW_HEIGHT = 33;

    /**
     * Target width of both the photo and the strip, as a fraction of the display width, so the
     * strip spans the scaled photo exactly.
     */
    public static final float RATIO = 0.8f;

    /**
     * Default size limit in megabytes; the constructor converts it to bytes.
     */
    public static final int WATER_MARK_IMAGE_MAX_SIZE = 5;

    public Context context;

    /**
     * Shared by every call, so concurrent calls on one helper use the same paints, rect and
     * formatter; createWaterBitmap sets a new shader on markShadowPaint each time.
     */
    public Paint markPaint;
    public Paint markTextPaint;
    public Paint markShadowPaint;
    public Rect rect;
    public SimpleDateFormat sdf;

    /**
     * Limit in bytes for the JPEG encoding that compress tries to reach; with the default of 5
     * this is 5 * 1024 * 1024 = 5,242,880.
     */
    public int imageMaxSize;

    public WaterMarkHelper(Context context) {
        this(context, WATER_MARK_IMAGE_MAX_SIZE);
    }

    public WaterMarkHelper(Context context, int imageMaxSize) {
        this.context = context;
        this.imageMaxSize = imageMaxSize * 1024 * 1024;
        init();
    }

    private void init() {
        markShadowPaint = new Paint();
        markShadowPaint.setAntiAlias(true);
        markShadowPaint.setStyle(Paint.Style.FILL);

        markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.FILL);

        markTextPaint = new Paint();
        markTextPaint.setColor(Color.WHITE);
        markTextPaint.setAntiAlias(true);
        markTextPaint.setStyle(Paint.Style.FILL);
        markTextPaint.setTextAlign(Paint.Align.LEFT);
        markTextPaint.setTextSize(DensityUtils.sp2px(context, 12f));

        rect = new Rect();

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * Marks one file and writes it to markFile; the callback gets that file, or null if
     * markAndReturnFile failed.
     */
    public void waterMark(final String path, final File markFile, final Callback callback) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, File, Object>(context) {
            @Override
            public void onPreExecute(Object ref) {
                super.onPreExecute(ref);
                if (callback != null) {
                    callback.waterMarkStart();
                }
            }

            @Override
            public File doInBackground(Object ref, Object... params) {
                return markAndReturnFile(path, markFile);
            }

            @Override
            public void onPostExecute(Object ref, File file) {
                super.onPostExecute(ref, file);
                if (callback != null) {
                    callback.waterMarkCompleted(file);
                }
            }
        });
    }


    /**
     * Pairs the two lists by index, so markFiles must have at least as many entries as paths or
     * markFiles.get throws.
     */
    public void waterMark(final List<String> paths, final List<File> markFiles, final Callback callback) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<File>, Object>(context) {
            @Override
            public void onPreExecute(Object ref) {
                super.onPreExecute(ref);
                if (callback != null) {
                    callback.waterMarkStart();
                }
            }

            @Override
            public List<File> doInBackground(Object ref, Object... params) {
                List<File> list = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    String path = paths.get(i);
                    // Each path is written to the entry of markFiles at the same index. A null
                    // entry skips its path.
                    File markFile = markFiles.get(i);
                    if (markFile == null) {
                        continue;
                    }
                    File value = markAndReturnFile(path, markFile);
                    if (value != null) {
                        list.add(value);
                    }
                }
                return list;
            }

            @Override
            public void onPostExecute(Object ref, List<File> files) {
                super.onPostExecute(ref, files);
                if (callback != null) {
                    callback.waterMarkCompleted(files);
                }
            }
        });
    }


    /**
     * Writes each marked image to a new path from FileManager and reports the results as new Image
     * objects; null images and failed ones are left out.
     */
    public void waterMark(final ArrayList<Image> images, final Callback callback) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, ArrayList<Image>, Object>(context) {
            @Override
            public void onPreExecute(Object ref) {
                super.onPreExecute(ref);
                if (callback != null) {
                    callback.waterMarkStart();
                }
            }

            @Override
            public ArrayList<Image> doInBackground(Object ref, Object... params) {
                ArrayList<Image> list = new ArrayList<>();
                for (Image image : images) {
                    if (image == null) {
                        continue;
                    }
                    // An edited copy, when its path is non-empty, takes priority over the original
                    // urlPath.
                    String path = Utils.isEmpty(image.editedFilePath) ? image.urlPath : image.editedFilePath;
                    String markPath = FileManager.createImagePath(WaterMarkHelper.this.context);
                    File markFile = new File(markPath);
                    File markedFile = markAndReturnFile(path, markFile);
                    if (markedFile == null) {
                        continue;
                    }
                    Image value = new Image(markedFile.getName(), markedFile.getAbsolutePath());
                    // The bytes have already been shrunk by compress, so the result is flagged as
                    // not needing compression.
                    value.needCompress = false;
                    list.add(value);
                }
                return list;
            }

            @Override
            public void onPostExecute(Object ref, ArrayList<Image> images) {
                super.onPostExecute(ref, images);
                if (callback != null) {
                    callback.waterMarkCompleted(images);
                }
            }
        });
    }

    /**
     * Returns null when the path is missing or cannot be decoded, or when saveImageToDisk fails;
     * otherwise the file written to markFile.
     */
    private File markAndReturnFile(String path, File markFile) {
        if (!new File(path).exists()) {
            return null;
        }
        Bitmap original = decodeFile(path);
        if (original == null) {
            return null;
        }
        // Bitmaps decoded by BitmapFactory are immutable by default, and a Canvas needs a mutable
        // one, so the pixels are copied into an ARGB_8888 bitmap before drawing.
        Bitmap mutableBitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        recycle(original);

        Bitmap waterBitmap = createWaterBitmap();
        Canvas canvas = new Canvas(mutableBitmap);
        // The strip's top edge is placed at image height minus strip height, so it sits flush with
        // the bottom. Both were scaled to the same width by scaleBitmap.
        canvas.drawBitmap(waterBitmap, 0, mutableBitmap.getHeight() - waterBitmap.getHeight(), markPaint);
        recycle(waterBitmap);

        Bitmap bitmap = compress(mutableBitmap);

        return saveImageToDisk(bitmap, markFile);
    }

    private File saveImageToDisk(Bitmap bitmap, File markFile) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(markFile);
            // The bitmap coming from compress was decoded from its size-limited bytes; this writes
            // it once more at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Recycles the bitmap whether or not the write succeeded. The file is returned only
            // when the write succeeded, null otherwise.
            recycle(bitmap);
        }
        return markFile;
    }

    private Bitmap decodeResource(int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId, null);
    }

    /**
     * Reads the size first with inJustDecodeBounds so that scaleBitmap gets the original
     * dimensions, then decodes the full bitmap.
     */
    private Bitmap decodeFile(String pathName) {
        String log = "图片路径 pathName = " + pathName;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int oW = options.outWidth, oH = options.outHeight;
        log = "原始图片 w = " + oW + "  h = " + oH;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, null);
        bitmap = scaleBitmap(oW, oH, bitmap);
        // The file may not be a decodable image
        if (bitmap == null) {
            return null;
        }
        log = "处理后的图片 newBitmap.getWidth() = " + bitmap.getWidth() + "  newBitmap.getHeight() = " + bitmap.getHeight();
        return bitmap;
    }

    private Bitmap createWaterBitmap() {
        int waterW = StaticUtils.getDisplayWidth();
        int waterH = StaticUtils.dpToPixel(SHADOW_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(waterW, waterH, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        String log = "原始水印 w = " + waterW + "  h = " + waterH;
        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        rect.set(0, 0, waterW, waterH);
        // A vertical gradient from the top to the bottom of the strip, filled over the whole strip
        // by the drawRect below.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, waterH, Color.parseColor("#05000000"), Color.parseColor("#50000000"), Shader.TileMode.CLAMP);
        markShadowPaint.setShader(linearGradient);
        canvas.drawRect(rect, markShadowPaint);

        Bitmap timeBitmap = decodeResource(R.drawable.image_time_icon);
        int timeH = timeBitmap.getHeight();
        // The clock icon sits 16dp from the left and is centred vertically: (waterH - timeH) / 2.
        canvas.drawBitmap(timeBitmap, StaticUtils.dpToPixel(16), (waterH - timeH) * 1f / 2, markPaint);

        Paint.FontMetrics fontMetrics = markTextPaint.getFontMetrics();
        // top is negative and bottom positive, so subtracting half their sum from the centre
        // centres the glyph box. For example top -38 and bottom 10 give -28, so the baseline is at
        // centerY + 14.
        float fontHeight = fontMetrics.top + fontMetrics.bottom;
        int textY = (int) (rect.centerY() - fontHeight / 2);
        int timeTintW = StaticUtils.dpToPixel(5);
        // Text starts after the 16dp margin, the icon width and a 5dp gap.
        int textX = timeBitmap.getWidth() + timeTintW + StaticUtils.dpToPixel(16);
        canvas.drawText(sdf.format(new Date()), textX, textY, markTextPaint);

        recycle(timeBitmap);

        // Scales the strip like the photo. On a 1080px display with a 99px strip, newW is 864 and
        // newH is (int)(99 * 864 / 1080) = 79.
        Bitmap newBitmap = scaleBitmap(waterW, waterH, bitmap);

        log = "处理后的水印 newBitmap.getWidth() = " + newBitmap.getWidth() + "  newBitmap.getHeight() = " + newBitmap.getHeight();

        return newBitmap;
    }

    /**
     * Scales bitmap to 0.8 of the display width, keeping the oW:oH aspect ratio, and recycles the
     * input. For a 4000x3000 photo on a 1080px display, newW is 864, newH is (int)(3000 * 864 /
     * 4000) = 648, and both scale factors are 0.216.
     */
    private Bitmap scaleBitmap(int oW, int oH, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int newW = (int) (StaticUtils.getDisplayWidth() * RATIO);
        int newH = (int) (oH * 1f * newW / oW);
        String log = "压缩后的图片 newW = " + newW + "  newH = " + newH;
        float scaleWidth = newW * 1f / oW;
        float scaleHeight = newH * 1f / oH;
        log = "scaleWidth = " + scaleWidth + "  scaleHeight = " + scaleHeight;
        Matrix matrix = new Matrix();
        // 缩小原图
        matrix.setScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        recycle(bitmap);
        return newBitmap;
    }

    /**
     * Encodes as JPEG and decodes the bytes back, so the returned bitmap carries the quality loss
     * of the chosen encoding. The input bitmap is recycled.
     */
    private Bitmap compress(Bitmap scaleBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int quality = 100;
        String log = "最终水印图片压缩前大小 = " + baos.toByteArray().length * 1f / 1024 / 1024;
        // Tries qualities 100, 90, down to 10, ten in all, and stops at the first that fits
        // imageMaxSize. If none fits, the quality 10 encoding is kept anyway, because quality
        // becomes 0 and the loop ends.
        while (baos.toByteArray().length > imageMaxSize && quality >= 10) {
            baos.reset();
            scaleBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        byte[] b = baos.toByteArray();
        log = "最终水印图片压缩后大小 = " + b.length * 1f / 1024 / 1024;
        recycle(scaleBitmap);
        scaleBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        return scaleBitmap;
    }

    /**
     * Each waterMark overload reports through its own waterMarkCompleted overload: single File,
     * List of File, or ArrayList of Image.
     */
    public interface Callback {

        void waterMarkStart();

        void waterMarkCompleted(File file);

        void waterMarkCompleted(List<File> files);

        void waterMarkCompleted(ArrayList<Image> images);
    }

    /**
     * Does nothing in every method, so a caller can override only the notifications it needs.
     */
    public static class SimpleCallback implements Callback {

        @Override
        public void waterMarkStart() {

        }

        @Override
        public void waterMarkCompleted(File file) {

        }

        @Override
        public void waterMarkCompleted(List<File> files) {

        }

        @Override
        public void waterMarkCompleted(ArrayList<Image> images) {

        }
    }

    /**
     * Safe to call with null or with a bitmap that is already recycled, which lets each step
     * release its inputs without tracking who freed what.
     */
    private void recycle(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
