/*
 * Handle for a job submitted to ThreadPool: cancellation, flags, and waiting for its result.
 */
package com.taltevo.android.core.threadpool;

public interface Future<T> {

    void cancel();

    boolean isCancelled();

    boolean isDone();

    void addFlag(int flag);

    void removeFlag(int flag);

    /**
     * 等待任务结束并返回结果；取消或出错时为null
     */
    T get();
}
