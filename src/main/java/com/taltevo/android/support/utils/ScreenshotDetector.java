/*
 * Watches the media store's external images collection, including its children, on the main
 * looper. On each change it queries for the newest row by DATE_ADDED. It reports that row's path
 * if the image was added within MAX_AGE_SECONDS of now and the path contains a keyword.
 * startListen and stopListen are guarded by mListening, so repeated calls do not register or
 * unregister twice.
 */
package com.taltevo.android.support.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * 发现用户截屏：看着系统相册新加的图片，文件名或路径里有 screenshot（截屏）的，告诉监听者。
 * 页面可见时 startListen，离开时 stopListen。
 */
public class ScreenshotDetector {

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    /**
     * Matched against the lower-cased path, so every entry must itself be lower case.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "截屏", "截图"};
    /**
     * check reads these by position: 0 is the path, 1 is the time added.
     */
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
    /** 只认这么近加进相册的图（秒）。 */
    private static final long MAX_AGE_SECONDS = 10;

    private final Context mContext;
    private final ContentObserver mObserver;
    private OnScreenShotListener mListener;
    private boolean mListening;

    private ScreenshotDetector(Context context) {
        // The application context keeps the detector from holding on to an activity.
        mContext = context.getApplicationContext();
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // A null URI falls back to the whole collection; an item URI yields just that row.
                check(uri == null ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : uri);
            }
        };
    }

    public static ScreenshotDetector newInstance(Context context) {
        return new ScreenshotDetector(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        if (!mListening) {
            // notifyForDescendants is true, so changes to single image URIs under the collection
            // are reported too.
            mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
            mListening = true;
        }
    }

    public void stopListen() {
        if (mListening) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mListening = false;
        }
    }

    private void check(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(uri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // DATE_ADDED is in seconds, hence millis / 1000. Added 1000 and now 1008 gives 8,
            // which is reported; now 1011 is not. abs also allows up to 10 s in the future.
            long now = System.currentTimeMillis() / 1000;
            if (path != null && Math.abs(now - added) <= MAX_AGE_SECONDS && isScreenshot(path) && mListener != null) {
                mListener.onShot(path);
            }
        } catch (RuntimeException e) {
            // No permission to read the media store: no screenshot is reported.
        } finally {
            if (cursor != null) {
                // Runs on every exit, including the early return.
                cursor.close();
            }
        }
    }

    private static boolean isScreenshot(String path) {
        // Locale.ROOT keeps lower-casing independent of the device's locale.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
