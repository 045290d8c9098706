/*
 * Reuses UiProgress unchanged; its Callback extends UiProgress.Callback without adding methods, so
 * it asks for nothing beyond UiProgress.Callback.
 */
package com.taltevo.android.oa.base.view;

import android.content.Context;

import com.taltevo.android.nirvana.base.UiProgress;

/**
 * 页面局部区域的载入状态(载入中、出错、为空)，用法同UiProgress
 */
public class SmallProgress extends UiProgress {

    public SmallProgress(Context context, Callback callback) {
        super(context, callback);
    }

    public interface Callback extends UiProgress.Callback {
    }
}
