/*
 * Starts either the camera or ImageChooserActivity for one picture. onActivityResult then finds
 * the picked file's path and passes it to onPicked, whose returned path becomes the result. The
 * base onPicked decodes a subsampled bitmap, cuts its centre to aspectX:aspectY, scales it to
 * outWidth×outHeight and writes a JPEG. Subclasses override onPicked and needCompress to change
 * what comes back. All settings travel only as extras of the launching intent, so onPicked reads
 * them back from getIntent().
 */
package com.taltevo.android.gallery.picturepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.support.camera.ZlCameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes one picture with the camera or from the album, cuts it to the wanted aspect ratio, scales it
 * to the wanted size and writes it as a JPEG to the given path. The caller gets RESULT_OK with the
 * path as "result-path".
 */
public class PicturePicker extends Activity {

    /**
     * The chosen type travels as its name string in the picker_type extra.
     */
    public enum TYPE {
        TYPE_CAMERA,
        TYPE_ALBUM
    }

    /**
     * Protected so subclasses can build their own intents with the same type extra.
     */
    protected static final String KEY_TYPE = "picker_type";
    private static final String KEY_OUT_WIDTH = "out_width";
    private static final String KEY_OUT_HEIGHT = "out_height";
    private static final String KEY_ASPECT_X = "aspect_x";
    private static final String KEY_ASPECT_Y = "aspect_y";
    private static final String KEY_PATH = "path";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    public static void action(Activity activity, int requestCode, TYPE type, int outWidth, int outHeight, String path) {
        // The output size doubles as the aspect ratio, so the cut already has the output's shape.
        action(activity, requestCode, type, outWidth, outHeight, outWidth, outHeight, path);
    }

    public static void action(Activity activity, int requestCode, TYPE type, int outWidth, int outHeight,
                              int aspectX, int aspectY, String path) {
        Intent intent = new Intent(activity, PicturePicker.class);
        intent.putExtra(KEY_TYPE, type.name());
        intent.putExtra(KEY_OUT_WIDTH, outWidth);
        intent.putExtra(KEY_OUT_HEIGHT, outHeight);
        intent.putExtra(KEY_ASPECT_X, aspectX);
        intent.putExtra(KEY_ASPECT_Y, aspectY);
        intent.putExtra(KEY_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The same for a fragment, which then gets the result in its own onActivityResult.
     */
    public static void action(Fragment fragment, int requestCode, TYPE type, int outWidth, int outHeight, String path) {
        Intent intent = new Intent(fragment.getContext(), PicturePicker.class);
        intent.putExtra(KEY_TYPE, type.name());
        intent.putExtra(KEY_OUT_WIDTH, outWidth);
        intent.putExtra(KEY_OUT_HEIGHT, outHeight);
        // As in the short Activity overload, the aspect ratio is the output size.
        intent.putExtra(KEY_ASPECT_X, outWidth);
        intent.putExtra(KEY_ASPECT_Y, outHeight);
        intent.putExtra(KEY_PATH, path);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate the camera or chooser is already running, so nothing is started twice.
        if (savedInstanceState != null) {
            return;
        }
        // Any other type, including a missing extra, opens the album.
        if (TYPE.TYPE_CAMERA.name().equals(getIntent().getStringExtra(KEY_TYPE))) {
            File dir = new File(getCacheDir(), "picker");
            dir.mkdirs();
            // The camera is handed a fresh time-stamped file in cache/picker, and the result is
            // read back from OUTPUT_PATH.
            ZlCameraActivity.action(this, new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath(), REQUEST_CAMERA);
        } else {
            // Asks for exactly one picture; only the first returned file is used below.
            startActivityForResult(new Intent(this, ImageChooserActivity.class)
                    .putExtra(ImageChooserActivity.KEY_REQUEST_NUM, 1), REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String source = null;
        // A cancel, missing data or an unknown request code leaves source null and ends in
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CAMERA) {
                source = data.getStringExtra(ZlCameraActivity.OUTPUT_PATH);
            } else if (requestCode == REQUEST_ALBUM) {
                ArrayList<Image> files = data.getParcelableArrayListExtra(ImageChooserActivity.KEY_FILES);
                source = files == null || files.isEmpty() ? null : files.get(0).urlPath;
            }
        }
        String result = source == null ? null : onPicked(source);
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            // need_compress tells the caller whether the file still needs compressing, as decided
            // by needCompress.
            setResult(RESULT_OK, new Intent().putExtra("result-path", result)
                    .putExtra("need_compress", needCompress()));
        }
        finish();
    }

    /**
     * False for this cropping picker. The subclass that returns the file unchanged overrides it to
     * true.
     */
    protected boolean needCompress() {
        return false;
    }

    /**
     * Cuts and scales the picked picture into the caller's path; returns that path, or null.
     */
    protected String onPicked(String source) {
        Intent intent = getIntent();
        int outWidth = intent.getIntExtra(KEY_OUT_WIDTH, 0);
        int outHeight = intent.getIntExtra(KEY_OUT_HEIGHT, 0);
        // Falls back to the output size when no aspect extras were sent.
        int aspectX = intent.getIntExtra(KEY_ASPECT_X, outWidth);
        int aspectY = intent.getIntExtra(KEY_ASPECT_Y, outHeight);
        String path = intent.getStringExtra(KEY_PATH);
        // Without a target path or with any size or ratio at 0 or below, nothing is written and
        // the caller gets RESULT_CANCELED.
        if (path == null || outWidth <= 0 || outHeight <= 0 || aspectX <= 0 || aspectY <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass only fills options.outWidth and outHeight; no pixels are decoded.
        BitmapFactory.decodeFile(source, options);
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image still covers the output on both sides.
        // E.g. 4000×3000 for 500×500 goes 1→2→4, then stops because 3000/8 < 500, so it decodes at
        // about 1000×750.
        while (options.outWidth / (options.inSampleSize * 2) >= outWidth
                && options.outHeight / (options.inSampleSize * 2) >= outHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        // A file that cannot be decoded gives null, so the caller gets RESULT_CANCELED.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Compares the ratios by cross-multiplying in long, with no division and no int overflow.
        // Too wide trims the width, otherwise the height is trimmed. E.g. 1000×750 at 1:1 becomes
        // 750×750.
        if ((long) width * aspectY > (long) height * aspectX) {
            width = (int) ((long) height * aspectX / aspectY);
        } else {
            height = (int) ((long) width * aspectY / aspectX);
        }
        // The trimmed margin is split evenly to centre the cut; for the example it starts at x =
        // (1000-750)/2 = 125.
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        // Resizes to the exact output size with filtering. This is free of distortion only when
        // aspectX:aspectY equals outWidth:outHeight.
        Bitmap scaled = Bitmap.createScaledBitmap(cut, outWidth, outHeight, true);
        File out = new File(path);
        if (out.getParentFile() != null) {
            // Creates any missing folders of the target path.
            out.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            // Always JPEG at quality 90, whatever extension the path has.
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            // A write failure returns null, so the caller gets RESULT_CANCELED.
            return null;
        }
        return path;
    }
}
