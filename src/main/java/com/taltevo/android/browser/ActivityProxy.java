package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;

/**
 * What the page's features may ask of the screen that shows the page (an activity or a
 * fragment): starting screens, its title bar and menu, waiting dialogs, going back, and running
 * jobs off the main thread.
 */
public abstract class ActivityProxy {

    public abstract Activity getActivity();

    public abstract Context getContext();

    public abstract void startActivityForResult(RequestProxy.RequestResult requestResult);

    public abstract void startActivity(Intent intent);

    public abstract void setDataForResult(int resultCode, Intent data);

    public abstract void finish();

    public abstract void setTitle(String title);

    public abstract void showTitleBar(boolean show);

    public abstract void showWaitingDialog(String waitingText);

    public abstract void dismissWaitingDialog();

    public abstract void invalidateOptionsMenu(MenuFeature menuFeature);

    public abstract void onBackPressed();

    /**
     * Runs the job on the app's thread pool; with flush the listener is told on the main thread.
     * type is the job's flags.
     */
    public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean flush, int type) {
        // Needs TaltevoApp.onCreate to have run, since the thread pool is null before then.
        return TaltevoApp.getThreadPool().submit(job, listener, flush, type);
    }
}
