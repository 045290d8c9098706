/*
 * Process-wide image loading built on Volley. getImageLoader creates, once, a started RequestQueue
 * backed by a 50 MiB disk cache under the external cache dir and a BitmapLruCache sized from the
 * memory class, and wraps them in an ImageLoader. On every call it also reloads, from stored
 * system info, the url parameters to ignore in cache keys. The applyPortrait overloads, cache and
 * fromCache go through getImageLoader and stop when it returns null, while fromDiskCache reads
 * RestRequestManager's queue cache with the parameter list left by the latest getImageLoader call.
 */
package com.taltevo.android.imageloader;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.taltevo.android.volley.framwork.toolbox.ImageLoader;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.Utils;
import com.taltevo.rest.user.SystemInfoResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestManager {

    private static final String TAG = RequestManager.class.getSimpleName();

    private static ImageLoader sImageLoader;

    /**
     * Computed once at class load as a third of the memory class, which is in megabytes; a memory
     * class of 192 gives 1024*1024*192/3 = 67108864, that is 64 MiB.
     */
    private static final int MEM_CACHE_SIZE = 1024 * 1024
            * ((ActivityManager) TaltevoApp.getContext().getSystemService(Context.ACTIVITY_SERVICE))
            .getMemoryClass() / 3;

    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 50;

    private static BitmapLruCache sBitmapLruCache;

    private static RequestQueue sRequestQueue;

    /**
     * Null until the first getImageLoader call, which replaces it on every call.
     */
    private static List<String> sIgnoreUrlCacheKeyParameters;

    public synchronized static ImageLoader getImageLoader() {
        if (sImageLoader == null) {
            try {
                File cacheDir = TaltevoApp.getContext().getExternalCacheDir();
                // Without an external cache dir nothing is built and null is returned, so callers
                // must check; the next call tries again.
                if (cacheDir == null) {
                    ELog.w(TAG, "getImageLoader can't create cache file!");
                    return null;
                }
                File imgRequestDiskCache = new File(cacheDir, "image");

                ELog.d(TAG, "########## img-request-disk-cache = " + imgRequestDiskCache.getPath());
                ELog.d(TAG, "########## mem-cache-size = " + (MEM_CACHE_SIZE / 1024 / 1024));

                // If "image" exists as a plain file it is deleted so mkdirs can make the
                // directory; for a missing path delete just returns false.
                if (!imgRequestDiskCache.isDirectory()) {
                    imgRequestDiskCache.delete();
                }
                imgRequestDiskCache.mkdirs();

                DiskBasedCache cache = new DiskBasedCache(imgRequestDiskCache, DISK_CACHE_SIZE);
                sRequestQueue = new RequestQueue(cache, new BasicNetwork(new HurlStack()));
                // Volley dispatches nothing from a queue until start is called.
                sRequestQueue.start();

                sBitmapLruCache = new BitmapLruCache(MEM_CACHE_SIZE);
                sImageLoader = new ImageLoader(sRequestQueue, sBitmapLruCache);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SystemInfoResponse response = LocalPreferences.getUserSystemInfo(TaltevoApp.getContext());
        // A missing config and a missing list both become an empty list, so the loader never
        // receives null.
        if(response != null && response.getContentCacheConfig() != null){
            sIgnoreUrlCacheKeyParameters = response.getContentCacheConfig().getIgnoreParameters();
            if(sIgnoreUrlCacheKeyParameters == null){
                sIgnoreUrlCacheKeyParameters = new ArrayList<String>();
            }
        }else{
            sIgnoreUrlCacheKeyParameters = new ArrayList<String>();
        }
        sImageLoader.setIgnoreCacheUrlParams(sIgnoreUrlCacheKeyParameters);
        return sImageLoader;
    }

    /**
     * Cancels only requests on the image queue; before the first getImageLoader call there is no
     * queue and this does nothing.
     */
    public static void cancelAll(Object tag) {
        if (sRequestQueue != null) {
            sRequestQueue.cancelAll(tag);
        }
    }

    /**
     * Trimming to 0 evicts every entry; evicted bitmaps are not recycled, since a view may still
     * show them.
     */
    public static void clearCache() {
        if (sBitmapLruCache != null) {
            sBitmapLruCache.trimToSize(0);
        }
    }

    public static void applyPortrait(NetworkImageView imageView, String url) {
        applyPortrait(imageView, 0, R.drawable.bg_default_grey, url);
    }

    public static void applyPortrait(NetworkImageView imageView, int defaultResId, String url) {
        applyPortrait(imageView, 0, defaultResId, url);
    }

    public static void applyPortrait(NetworkImageView imageView, int defaultColor, int defaultResId, String url) {
        applyPortrait(imageView, defaultColor, defaultResId, defaultResId, url);
    }

    public static void applyPortrait(NetworkImageView imageView, int defaultColor, int defaultResId, int errorResId, String url) {
        if (imageView == null) {
            return;
        }
        // defaultColor is a color resource id with 0 meaning none, in which case any earlier
        // background is removed; the background changes even when no loader can be built.
        if (defaultColor != 0) {
            imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), defaultColor));
        } else {
            imageView.setBackgroundDrawable(null);
        }
        ImageLoader imageLoader = getImageLoader();
        if (imageLoader == null) {
            return;
        }
        imageView.setDefaultImageResId(defaultResId);
        imageView.setErrorImageResId(errorResId);
        imageView.setImageUrl(url, imageLoader);
    }

    public static void cache(String url) {
        ImageLoader imageLoader = getImageLoader();
        if (imageLoader == null) {
            return;
        }
        // Passes a null listener, so the caller gets no result from this call.
        imageLoader.get(url, null);
    }

    public static Bitmap fromCache(String url) {
        ImageLoader imageLoader = getImageLoader();
        if (imageLoader == null) {
            return null;
        }
        Bitmap bitmap = imageLoader.fromCacheOnly(url);
        return bitmap;

    }

    public static byte[] fromDiskCache(String url){
        // The key is built with the parameter list from the latest getImageLoader call, so that
        // call should come first; the lookup uses RestRequestManager's queue cache, not the image
        // queue built here, and a missing entry gives null.
        String cacheKey = Utils.ignoreCacheUrlParams(url, sIgnoreUrlCacheKeyParameters);
        Cache.Entry entry = RestRequestManager.mRequestQueue.getCache().get(cacheKey);
        if(entry == null){
            return null;
        }
        byte[] data = entry.data;
        return data;
    }

}
