/*
 * Loads home index icons with Glide and warms the cache for them. loadUrl fetches one URL through
 * GlideIgnoreParametersUrl into a custom target that logs each outcome and hands the drawable to
 * setImageDrawable. preload picks an icon list from a SystemInfoResponse, based on the app kind
 * and the index flag, then passes each entry's normal and selected icon URLs to
 * RequestManager.cache. Both entry points are synchronized static, so they share the class lock
 * and never run at the same time.
 */
package com.taltevo.android.vendor.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.zlimageview.GlideIgnoreParametersUrl;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MainIndexIconPreloadUtils {

    /**
     * Prefix of every debug log tag; each call appends "[MainIcon Debug]" to it.
     */
    public static final String TAG = "MainIndexIconPreloadUtils";

    /**
     * 使用GlideIgnoreParametersUrl加载-忽略URL中的参数
     */
    @Deprecated
    public synchronized static void loadUrl(final Context context, final ImageView imageView, final String url, final Integer placeholder) {
        // Returns before any request is built when Utils.isNullString flags the URL, so the
        // ImageView keeps its current drawable.
        if (Utils.isNullString(url)) {
            return;
        }

        GlideIgnoreParametersUrl glideUrl = new GlideIgnoreParametersUrl(context, url);
        // The memory cache stays on, and the disk cache keeps the fetched source data, so a later
        // load with the same key can skip the network.
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA);
        // The error request repeats the same load with the same options, which gives one retry
        // after a failed first attempt. A null placeholder is passed as resource 0.
        Glide.with(context)
                .load(glideUrl)
                .apply(options)
                .placeholder(placeholder != null ? placeholder : 0)
                .error(Glide.with(context).load(glideUrl).apply(options))
                .listener(new RequestListener<Drawable>() {
                    // Logs the failure and each of its root causes. Returning false lets Glide
                    // still pass the failure on to the target below.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // 记录异常及其所有根本原因
                        if (e != null) {
                            ELog.logForIconLoad(TAG + "[MainIcon Debug]", "Load failed:" + url, e);
                            for (Throwable throwable : e.getRootCauses()) {
                                if (throwable != null) {
                                    ELog.logForIconLoad(TAG + "[MainIcon Debug]", "Caused by", throwable);
                                }
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves delivery of the drawable to the target.
                        return false;
                    }
                })
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // errorDrawable may be null here, in which case setImageDrawable leaves
                        // the view unchanged.
                        ELog.logForIconLoad(TAG + "[MainIcon Debug]", "onLoadFailed -> " + url, null);
                        setImageDrawable(imageView, errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ELog.logForIconLoad(TAG + "[MainIcon Debug]", "onResourceReady -> " + url, null);
                        setImageDrawable(imageView, resource);
                    }

                    // Clearing the request does nothing, so the view keeps whatever drawable it
                    // was last given.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 预加载图标
     */
    public synchronized static void preload(Context context, SystemInfoResponse response) {
        // A null response caches nothing.
        if (response == null) {
            return;
        }

        List<IndexDTO> indexDTOList = null;
        // Standard builds use the fixed index list. Other builds use the custom list only when
        // indexFlag maps to TRUE; any other flag value leaves the list null and skips caching.
        if (ContextHelper.isStandardApp()) {
            // 标准App，仅展示标准的几种图标
            indexDTOList = response.getIndexDtos();
        } else {
            // 需要结合indexFlag使用，仅当indexFlag为TRUE时取企业自定义图标
            if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(response.getIndexFlag())) {
                indexDTOList = response.getCustomIndexDtos();
            }
        }

        // The ignore-parameters setting is only logged here; it does not change which URLs are
        // cached.
        if (response.getContentCacheConfig() != null && response.getContentCacheConfig().getIgnoreParameters() != null) {
            ELog.logForIconLoad(TAG + "[MainIcon Debug]", "IgnoreParameters:" + response.getContentCacheConfig().getIgnoreParameters(), null);
        }

        if (CollectionUtils.isNotEmpty(indexDTOList)) {
            for (IndexDTO indexDTO : indexDTOList) {
                // Both the normal and the selected icon URL of each entry are handed over, so
                // every entry makes two cache calls.
                RequestManager.cache(indexDTO.getIconUrl());
                RequestManager.cache(indexDTO.getSelectIconUrl());
            }
        }
    }

    /**
     * Not synchronized. A null view or drawable is a no-op, and any exception thrown by the view
     * is printed and swallowed.
     */
    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        if (imageView == null || drawable == null) {
            return;
        }

        try {
            imageView.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
