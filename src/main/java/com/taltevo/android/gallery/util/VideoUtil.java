package com.taltevo.android.gallery.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Video helpers of the gallery: the first frame of a local video as its thumbnail.
 */
public class VideoUtil {

    private final Context mContext;

    public VideoUtil(Context context) {
        // Only the application context is kept, so a held VideoUtil does not keep an activity
        // alive.
        mContext = context.getApplicationContext();
    }

    /**
     * Takes a file path or a content/file uri; null when the video can't be read.
     */
    public Bitmap getVideoThumbnail(String uri) {
        if (uri == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Uris are read through the context, and anything else is taken as a file path.
            if (uri.startsWith("content://") || uri.startsWith("file://")) {
                retriever.setDataSource(mContext, Uri.parse(uri));
            } else {
                retriever.setDataSource(uri);
            }
            // This is null when the retriever yields no frame.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The retriever is released on every path, including after setDataSource has failed.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
