/*
 * Runs an AsyncTask on the shared thread pool, so tasks may run in parallel rather than one by
 * one.
 */
package com.taltevo.android.volley.vendor.thread;

import android.os.AsyncTask;

/**
 * 在线程池中执行异步任务
 */
public class ThreadUtil {

    @SuppressWarnings("unchecked")
    public static void executeAsyncTask(AsyncTask task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
