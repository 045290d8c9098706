package com.taltevo.android.volley.vendor.thread;

import android.os.AsyncTask;

/**
 * 在线程池中执行异步任务
 */
public class ThreadUtil {

    @SafeVarargs
    public static <Params, Progress, Result> void executeAsyncTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
