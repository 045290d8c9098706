/*
 * Reports screenshots while listening is on. startListen registers one observer each for the
 * internal and external image URIs, on a main-looper Handler. On any change, the newest row of
 * that URI (by DATE_ADDED) is checked. It is reported only if its path is new, it was added no
 * earlier than one second before listening began, and its lowercased path contains one of the
 * keywords. mLastPath keeps the repeated change notifications for one file from being reported
 * twice.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store while listening and reports a new image whose path names it a
 * screenshot, so that a screen showing a code can react when it is captured.
 */
public class ScreenShotListenManager {

    /**
     * Matched as substrings of the lowercased path; the Chinese entry has no case and is
     * unaffected by lowercasing.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};
    /**
     * The column order here fixes the indexes read in handleMediaChange: 0 is the path and 1 is
     * the time added.
     */
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED};

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener mListener;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    private long mStartListenTime;
    private String mLastPath;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        // Holds the application context, so observers can be registered and removed through it
        // regardless of which screen created the manager.
        mContext = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        // Removing any earlier observers first keeps a second startListen from registering them
        // twice.
        stopListen();
        // Only images added after this time, less one second, are reported.
        mStartListenTime = System.currentTimeMillis();
        mInternalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        mExternalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }

    public void stopListen() {
        if (mInternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mInternalObserver);
            mInternalObserver = null;
        }
        if (mExternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
            mExternalObserver = null;
        }
    }

    private void handleMediaChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // DATE_ADDED is in seconds and is scaled to milliseconds. For example, 10000 s becomes
            // 10000000 ms, which passes for a start time of 10000500 ms, because the cut-off is
            // 9999500.
            long dateAdded = cursor.getLong(1) * 1000;
            handleMediaRow(path, dateAdded);
        } catch (RuntimeException e) {
            // No permission to read the media store: nothing is reported.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void handleMediaRow(String path, long dateAdded) {
        // A path that does not match is not stored, so it will be checked again on the next
        // change.
        if (path == null || path.equals(mLastPath) || dateAdded < mStartListenTime - 1000) {
            return;
        }
        // Locale.ROOT keeps lowercasing independent of the device language.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                // Stored before the listener is called, so a change notification that comes in
                // during onShot sees the path as already reported.
                mLastPath = path;
                if (mListener != null) {
                    mListener.onShot(path);
                }
                return;
            }
        }
    }

    private class MediaObserver extends ContentObserver {
        private final Uri mContentUri;

        MediaObserver(Uri contentUri) {
            // Uses the outer Handler, so onChange and the media store query both run on the main
            // thread.
            super(mHandler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaChange(mContentUri);
        }
    }
}
