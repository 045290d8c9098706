/*
 * A lazily created singleton that wraps Glide requests. Network urls use DiskCacheStrategy.DATA,
 * which stores the fetched bytes, and local ones use NONE. cache and getDrawable always use the
 * network options and the application context from ModuleApplication. loadImage uses the caller's
 * context and options. Both cache and getDrawable wrap the caller's OnLoadImageListener in a Glide
 * RequestListener that passes the url as both url and tag.
 */
package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.taltevo.android.core.app.ModuleApplication;

/**
 * Loads the images of ZlImageView through Glide: network images are kept on disk as fetched,
 * local ones are not cached again.
 */
public class ZlImageLoader {

    public interface OnLoadImageListener {
        void onLoadFailed(String url, String tag, @Nullable GlideException e);

        void onLoadSuccess(String url, String tag, DataSource dataSource, Drawable resource);
    }

    /**
     * volatile lets a thread that skips the lock see a fully constructed instance.
     */
    private static volatile ZlImageLoader sInstance;

    public static ZlImageLoader get() {
        // The first check without the lock spares later calls from synchronizing. The second check
        // inside the lock is needed because two threads can pass the first check together.
        if (sInstance == null) {
            synchronized (ZlImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ZlImageLoader();
                }
            }
        }
        return sInstance;
    }

    public static boolean isNetworkUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public RequestOptions getRequestUrlOptions() {
        // A new instance is made on each call, so a caller can add options without affecting other
        // requests.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    public RequestOptions getRequestLocalOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public void loadImage(Context context, Target<Drawable> target, RequestOptions options, Object model, RequestListener<Drawable> listener) {
        Glide.with(context).load(model).apply(options).listener(listener).into(target);
    }

    /** Fetches the url into Glide's caches; the listener hears how it went. */
    public void cache(String url, OnLoadImageListener listener) {
        // preload loads the image into Glide's caches without any view as a target.
        Glide.with(ModuleApplication.getContext()).load(url).apply(getRequestUrlOptions())
                .listener(toRequestListener(url, listener)).preload();
    }

    /** Loads the url on the calling thread, which must not be the main thread. */
    public Drawable getDrawable(String url, OnLoadImageListener listener) {
        try {
            // submit().get() blocks until the load finishes. Glide refuses this on the main
            // thread, and the exception it throws ends up returning null here.
            return Glide.with(ModuleApplication.getContext()).load(url).apply(getRequestUrlOptions())
                    .listener(toRequestListener(url, listener)).submit().get();
        } catch (Exception e) {
            // Load errors, interruption and misuse of the thread all yield null. For load errors,
            // the listener has already heard onLoadFailed.
            return null;
        }
    }

    private RequestListener<Drawable> toRequestListener(final String url, final OnLoadImageListener listener) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadFailed(url, url, e);
                }
                // Returning false leaves Glide's own handling in place, so the target still
                // receives the error.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadSuccess(url, url, dataSource, resource);
                }
                // Returning false lets Glide deliver the resource to the target as usual.
                return false;
            }
        };
    }
}
