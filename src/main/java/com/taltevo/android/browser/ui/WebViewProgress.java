package com.taltevo.android.browser.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.nirvana.base.UiProgress;

/**
 * The loading, error and network scenes over a page: a UiProgress that also knows whether the
 * page behind it can go back, which an error scene offers instead of only retrying.
 */
public class WebViewProgress extends UiProgress {
    /**
     * This keeps its last value, across later scenes too, until it is set again.
     */
    private boolean mBackEnable;

    public interface Callback extends UiProgress.Callback {
        void todoWhileNetworkBlocked();

        void todoWhileReconnect();

        void todoWhileSceneChanged();

        void onBack();
    }

    public WebViewProgress(Activity activity, Callback callback) {
        super(activity, callback);
    }

    @Override
    public WebViewProgress attach(ViewGroup parentView, View contentView) {
        super.attach(parentView, contentView);
        return this;
    }

    public void error(int imgResId, String desc, String navigatorDesc, boolean canGoBack) {
        // The flag is set before the error scene is shown, so the scene reads the new value.
        setBackEnable(canGoBack);
        error(imgResId, desc, navigatorDesc);
    }

    public void setBackEnable(boolean backEnable) {
        mBackEnable = backEnable;
    }

    public boolean isBackEnable() {
        return mBackEnable;
    }
}
