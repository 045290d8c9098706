/*
 * A memory-only image cache for the Volley ImageLoader: its getBitmap and putBitmap calls map
 * straight onto an LruCache keyed by url.
 */
package com.taltevo.android.imageloader;

import android.graphics.Bitmap;
import androidx.collection.LruCache;

import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.volley.framwork.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache{
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    /**
     * Weighs each entry by ImageUtils.getBitmapSize, so maxSize is in that unit and entries are
     * evicted once the summed sizes pass it.
     */
    @Override

    protected int sizeOf(String key, Bitmap value) {
        return ImageUtils.getBitmapSize(value);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
