/*
 * Finds images in the external media store, groups their file paths by parent folder name, decodes
 * downsampled thumbnails off the main thread, and turns bitmaps into PNG or size-limited JPEG byte
 * arrays. localImgFileList calls listAlldir for the paths and getFileInfo for each folder name.
 * imgExcute starts a LoadBitAsynk, which decodes through getPathBitmap and passes the bitmap to an
 * ImgCallBack. The held Context supplies the content resolver for both the media query and the
 * stream reads.
 */
package com.taltevo.android.sdk.widget.multiimagechooser;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.taltevo.android.core.utils.FileProviderUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.apache.commons.collections4.CollectionUtils;

public class Util {
    /**
     * Used for the media query, for opening image streams, and by the inner LoadBitAsynk, which
     * reads it through the enclosing instance.
     */
    Context context;

    public Util(Context context) {
        this.context = context;
    }

    public ArrayList<String> listAlldir() {
        // The pick intent is never started; it only carries the external images URI, which getData
        // hands back.
        Uri mImageUri = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI).getData();
        ArrayList<String> listfile = new ArrayList<String>();
        String apath = null;
        Cursor cursor = null;
        String[] Thumbimages = {MediaStore.Images.Media.DATA};
        try {
            // Only the file path column is read, newest DATE_TAKEN first, so the returned list
            // keeps that order; a null cursor yields an empty list.
            cursor = context.getContentResolver().query(mImageUri, Thumbimages, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " desc ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    apath = cursor.getString(0);
                    listfile.add(new File(apath).getAbsolutePath());
                }
            }

        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return listfile;
    }

    /**
     * Each path's folder name is collected, then a TreeSet sorts the names and drops duplicates,
     * giving one FileTraversal per distinct name. Paths in different folders that share a name end
     * up in one group, and paths without a folder segment go into a group named by the empty
     * string.
     */
    public List<FileTraversal> localImgFileList() {
        List<FileTraversal> dirs = new ArrayList<FileTraversal>();
        ArrayList<String> filePaths = listAlldir();
        ArrayList<String> fileDirs = new ArrayList<String>();

        if (CollectionUtils.isNotEmpty(filePaths)) {
            for (String path : filePaths) {
                fileDirs.add(getFileInfo(path));
            }
            TreeSet<String> treeSet = new TreeSet<String>(fileDirs);
            String[] fileNames = treeSet.toArray(new String[0]);
            for (String info : fileNames) {
                FileTraversal fileTraversal = new FileTraversal();
                fileTraversal.filename = info;
                dirs.add(fileTraversal);
            }
            Log.d("aaa", fileDirs.toString() + ",\n" + fileNames + ",\n" + dirs.toString());

            // Paths are scanned in list order, so each group keeps the newest-first order from
            // listAlldir; the work grows as groups times paths.
            for (FileTraversal dirInfo : dirs) {
                for (String path : filePaths) {
                    if (dirInfo.filename.equals(getFileInfo(path))) {
                        dirInfo.filecontent.add(path);
                    }
                }
            }
        }
        return dirs;
    }

    public class LoadBitAsynk extends AsyncTask<String, Integer, Bitmap> {
        ImageView imageView;
        ImgCallBack icb;

        LoadBitAsynk(ImageView im, ImgCallBack i) {
            imageView = im;
            icb = i;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            // Only the first path is decoded; any further paths passed to imgExcute are ignored.
            if (params != null && params[0] != null) {
                try {
                    bitmap = getPathBitmap(FileProviderUtil.fromFile(context, new File(params[0])), 200, 200);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Runs on the main thread; a failed or missing decode leaves result null, and then the
            // callback is not called.
            if (result != null) {
                icb.resultImgCall(imageView, result);
            }
        }
    }

    /**
     * Opens the stream twice: the first pass sets inJustDecodeBounds to read only the size, and
     * the second decodes pixels with a sample size. Returns null if the data cannot be decoded.
     */
    public Bitmap getPathBitmap(Uri uri, int requireWidth, int requireHeight)
            throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream boundsStream = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } finally {
            closeQuietly(boundsStream);
        }
        // Example: a 1000x600 source with a 200x200 target gives ratios 5 and 3, so inSampleSize
        // becomes 5, the larger one. Sampling is applied only when both ratios exceed 1, so a
        // 1000x150 source gives ratios 5 and 1 and is decoded at full size.
        int outWidth = (int) Math.ceil((float) options.outWidth
                / (float) requireWidth);
        int outHeight = (int) Math.ceil((float) options.outHeight
                / (float) requireHeight);
        if (outWidth > 1 && outHeight > 1) {
            if (outWidth > outHeight) {
                options.inSampleSize = outWidth;
            } else {
                options.inSampleSize = outHeight;
            }
        }
        // Without this reset, the second decode would again return only the bounds and no bitmap.
        options.inJustDecodeBounds = false;
        // A fresh stream is needed because the first one was read through and closed.
        InputStream stream = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(stream, null, options);
        } finally {
            closeQuietly(stream);
        }
    }

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the second-to-last slash-separated segment. "/sdcard/DCIM/Camera/a.jpg" splits into
     * "", "sdcard", "DCIM", "Camera", "a.jpg" and gives "Camera". "a.jpg" has one segment and
     * gives "", as do null and empty input.
     */
    public String getFileInfo(String path) {
        if (!TextUtils.isEmpty(path)) {
            String[] arr = path.split("/");
            if (arr != null && arr.length >= 2) {
                return arr[arr.length - 2];
            }
        }
        return "";
    }

    public void imgExcute(ImageView imageView, ImgCallBack imgCallBack, String... path) {
        // AsyncTask.execute must be called on the main thread; each call starts a separate task.
        new LoadBitAsynk(imageView, imgCallBack).execute(path);
    }

    /**
     * 将bitmap转换成字节数组
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect; recycling after compress is
        // possible because the bytes are already in the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle)
            bmp.recycle();

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] compressImage(Bitmap bmp, long maxSize, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Each pass encodes at the current quality before lowering it, so the passes use 100, 100,
        // 90, and so on down to 10. If the quality-10 output still exceeds maxSize, those bytes
        // are returned anyway.
        while (output.toByteArray().length > maxSize && quality >= 10) {
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        }
        if (needRecycle && !bmp.isRecycled())
            bmp.recycle();

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据所需的 压缩质量（0-100都行）压缩图片
     */
    public static byte[] compressByQuality(Bitmap bitmap, long maxSize, boolean needRecycle) {
        byte[] result;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 质量压缩的范围
        int maxQuality = 100;
        int minQuality = 0;
        // 先判断质量压缩一下，能不能有效压缩，先进行一次质量压缩
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // If full quality already fits, no search is done.
        if (baos.size() <= maxSize) {
            result = baos.toByteArray();
        } else {
            // 质量压缩的范围
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, minQuality, baos);

            // The check is strict: if quality 0 is exactly maxSize, the else branch runs and
            // returns the quality-0 bytes.
            if (baos.size() < maxSize) {
                int left = minQuality;
                int right = maxQuality;
                // Binary search over quality 0 to 100. Example: probes at 50 (too big, right=49),
                // 24 (fits, left=25), 37 (too big, right=36), 30 (fits, left=31), 33 (too big,
                // right=32), 31 (fits, left=32) end with left equal to right and the quality-31
                // bytes in the buffer.
                while (left < right) {
                    options = (left + right) / 2;
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    int size = baos.size();
                    if (size == maxSize) {
                        // 找到等于要求大小的时候退出
                        break;
                    } else if (size > maxSize) {
                        // 如果大于需求的大小，那么上区间变小
                        right = options - 1;
                    } else {
                        // 小于需求大小，下区间变小
                        left = options + 1;
                    }
                }
                // 特殊情况处理
                if (right == options - 1) {
                    // When the last probe was too large, the buffer holds that oversized encoding,
                    // so the image is encoded again at right, the lowered upper bound.
                    options = right;
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                }
                result = baos.toByteArray();
            } else { // 如果进行最低质量的压缩都大于期望,直接返回最低质量的图片
                result = baos.toByteArray();
            }
        }

        // Recycling comes after the bytes are copied out, so the result stays valid.
        if (needRecycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

}
