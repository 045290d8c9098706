/*
 * Wraps Volley's ImageLoader so every memory-cache read and write goes through
 * IgnoringParamsCache, which strips configured URL parameters from the key. URLs that differ only
 * in those parameters then share one cached bitmap. It also accepts a null listener for
 * prefetching, and it can read a full-size image from the memory cache without starting a request.
 */
package com.taltevo.android.volley.framwork.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView.ScaleType;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.taltevo.android.volley.vendor.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Volley 的图片加载，加上应用要的两点：内存缓存的键去掉不参与缓存的网址参数（如签名、时间戳），
 * 以及只从内存缓存取图。
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    /**
     * The base loader calls its listener on cache hits and on results, so a null listener is
     * replaced by this no-op one.
     */
    private static final ImageListener NO_LISTENER = new ImageListener() {
        @Override
        public void onResponse(ImageContainer response, boolean isImmediate) {
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    };

    private final IgnoringParamsCache mCache;

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        // Wrapping here gives the base loader and mCache the same object, so later
        // setIgnoreCacheUrlParams calls change the keys the loader uses.
        this(queue, new IgnoringParamsCache(imageCache));
    }

    private ImageLoader(RequestQueue queue, IgnoringParamsCache cache) {
        super(queue, cache);
        mCache = cache;
    }

    /** 这些网址参数不参与缓存的键。 */
    public void setIgnoreCacheUrlParams(List<String> params) {
        // The list is stored as given, not copied; null or an empty list turns stripping off.
        mCache.ignoreParams = params == null ? new ArrayList<String>() : params;
    }

    /** 按原图（不限大小）加载过、还在内存里的图；没有时为 null。 */
    public Bitmap fromCacheOnly(String url) {
        // Matches the key Volley's two-argument get builds: max width and height 0 with
        // CENTER_INSIDE scaling. Only images loaded that way are found, after the same parameter
        // stripping.
        return mCache.getBitmap("#W0#H0#S" + ScaleType.CENTER_INSIDE.ordinal() + url);
    }

    /** listener 可为 null（只为预先放进缓存）。 */
    @Override
    public ImageContainer get(String requestUrl, ImageListener listener) {
        return super.get(requestUrl, listener == null ? NO_LISTENER : listener);
    }

    /** 把缓存键里网址部分的忽略参数去掉。 */
    private static class IgnoringParamsCache implements ImageCache {
        private final ImageCache cache;
        private List<String> ignoreParams = new ArrayList<>();

        IgnoringParamsCache(ImageCache cache) {
            this.cache = cache;
        }

        private String key(String cacheKey) {
            // Volley keys put the size and scale prefix before the URL; the first "http" marks
            // where the URL starts, and the prefix is kept unchanged.
            int start = cacheKey.indexOf("http");
            if (start < 0 || ignoreParams.isEmpty()) {
                return cacheKey;
            }
            return cacheKey.substring(0, start) + Utils.ignoreCacheUrlParams(cacheKey.substring(start), ignoreParams);
        }

        @Override
        public Bitmap getBitmap(String url) {
            return cache.getBitmap(key(url));
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            cache.putBitmap(key(url), bitmap);
        }
    }
}
