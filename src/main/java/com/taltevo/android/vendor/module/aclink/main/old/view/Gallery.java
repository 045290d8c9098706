/*
 * Extends the access-control gallery and adds only two listener interfaces. Their default methods
 * pass the base gallery's callbacks on to this module's method names. An implementer writes
 * onScrolledDone and onDisplayContent, and the base gallery keeps calling onPageChange and
 * displayContent.
 */
package com.taltevo.android.vendor.module.aclink.main.old.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 二维码画廊：翻页和页面填充的回调用本模块的名称，其余同门禁旧版的画廊
 */
public class Gallery extends com.taltevo.android.vendor.modual.accesscontrol.view.Gallery {

    public interface GallaryPageChangeListener extends OnGalleryPageChangeListener {
        void onScrolledDone(int position);

        /**
         * This default turns the base page-change callback into onScrolledDone with the same page
         * index.
         */
        @Override
        default void onPageChange(int currentPageIndex) {
            onScrolledDone(currentPageIndex);
        }
    }

    public interface DisplayContentListener
            extends com.taltevo.android.vendor.modual.accesscontrol.view.Gallery.DisplayContentListener {
        void onDisplayContent(int position, View[] viewList);

        /**
         * The varargs views already arrive as an array, which is passed on unchanged.
         */
        @Override
        default void displayContent(int position, View... views) {
            onDisplayContent(position, views);
        }
    }

    public Gallery(Context context) {
        super(context);
    }

    public Gallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
